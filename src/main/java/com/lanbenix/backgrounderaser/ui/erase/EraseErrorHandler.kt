/*
 * RxJava error consumer that discards every Throwable it receives, reporting nothing.
 */
package com.lanbenix.backgrounderaser.ui.erase

import io.reactivex.rxjava3.functions.Consumer

object EraseErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Errors are ignored.
    }
}
