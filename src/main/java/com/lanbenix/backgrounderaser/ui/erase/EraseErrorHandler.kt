package com.lanbenix.backgrounderaser.ui.erase

import rx.ValueConsumer

object EraseErrorHandler : ValueConsumer<Throwable> {
    /**
     * Every throwable is dropped here: nothing is logged, rethrown or shown.
     */
    override fun accept(t: Throwable) {
        // Errors are ignored.
    }
}
