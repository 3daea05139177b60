/*
 * Registers each disposable it receives with the lifecycle's shared composite disposable.
 */
package com.lanbenix.billing.billing

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class AddDisposableConsumer(private val lifecycle: BillingClientLifecycle) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        addDisposable(t)
    }

    fun addDisposable(disposable: Disposable) {
        // Once added here, the disposable is disposed along with the lifecycle's composite.
        lifecycle.compositeDisposable.add(disposable)
    }
}
