/*
 * Gathers batches of product details from an Rx stream into a caller-supplied list. When the
 * stream ends, whether it succeeds or fails, it publishes the details as a map keyed by product ID
 * to the lifecycle's LiveData and stores them in the cache. Only after that does it signal the
 * completable emitter.
 */
package com.lanbenix.billing.billing

import com.lanbenix.billing.BillingCache
import com.android.billingclient.api.ProductDetails
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.HashMap

class ProductDetailsObserver(
    private val productDetailsList: MutableList<ProductDetails>,
    private val lifecycle: BillingClientLifecycle,
    private val emitter: CompletableEmitter
) : Observer<List<ProductDetails>> {
    override fun onComplete() {
        val skuDetailsMap = HashMap<String, ProductDetails>()
        // If two products share a productId, the later one overwrites the earlier one in the map.
        for (product in productDetailsList) {
            skuDetailsMap[product.productId] = product
        }
        lifecycle.productDetailsLiveData.value = skuDetailsMap
        BillingCache.getInstance().putProductDetails(productDetailsList)
        // Completion is signalled only after the LiveData and the cache have been updated.
        emitter.onComplete()
    }

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: List<ProductDetails>) {
        // The list is never cleared, so a reused list keeps entries from earlier runs.
        productDetailsList.addAll(t)
    }

    /**
     * Whatever was gathered before the failure is still published before the error is forwarded.
     */
    override fun onError(e: Throwable) {
        val skuDetailsMap = HashMap<String, ProductDetails>()
        for (product in productDetailsList) {
            skuDetailsMap[product.productId] = product
        }
        lifecycle.productDetailsLiveData.value = skuDetailsMap
        BillingCache.getInstance().putProductDetails(productDetailsList)
        emitter.onError(e)
    }
}
