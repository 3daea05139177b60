/*
 * Ends a purchase flow when a completable terminates. It clears the purchase disposables, resets
 * purchase state and then publishes the stored billing result and purchases to LiveData. Success
 * and error run the same steps.
 */
package com.lanbenix.billing.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

class PurchaseCompletionObserver(
    private val lifecycle: BillingClientLifecycle,
    private val billingResult: BillingResult,
    private val purchases: MutableList<Purchase>
) : CompletableObserver {
    override fun onComplete() {
        // Clearing the composite disposes any pending purchase subscriptions before the state is
        // reset.
        lifecycle.purchaseDisposables.clear()
        BillingClientLifecycle.resetPurchaseState(lifecycle, true)
        lifecycle.purchaseResultLiveData.value = PurchaseResult(billingResult, purchases)
        lifecycle.billingResultLiveData.value = billingResult
        lifecycle.setPurchasing(true)
    }

    override fun onSubscribe(d: Disposable) {}

    override fun onError(e: Throwable) {
        // The throwable is dropped, so observers see only the stored billingResult.
        lifecycle.purchaseDisposables.clear()
        BillingClientLifecycle.resetPurchaseState(lifecycle, true)
        lifecycle.purchaseResultLiveData.value = PurchaseResult(billingResult, purchases)
        lifecycle.billingResultLiveData.value = billingResult
        lifecycle.setPurchasing(true)
    }
}
