package com.lanbenix.billing.billing

import io.reactivex.rxjava3.functions.Consumer

/**
 * Error consumer for Rx subscriptions; every throwable is passed to logError.
 */
object ErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        logError(t)
    }

    fun logError(error: Throwable) {
        // The message is built but not written anywhere
        "onError: ${error.message}"
    }
}
