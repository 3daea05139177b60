/*
 * Binds a billing client to an activity's lifecycle and forwards its events to the screen's
 * callbacks. On ON_CREATE it builds a BillingClientLifecycle, registers it with the same owner and
 * subscribes to its LiveData streams, which route purchases, results, connection and disconnection
 * to the BillingCallback set through setCallback. A purchase started with launchPurchaseFlow
 * reports back once to the PurchaseCallback given there. Query methods return Rx streams that work
 * on the io scheduler and deliver on the main thread, and their subscriptions are disposed on
 * ON_DESTROY. Methods that touch the billing client need ON_CREATE to have run first, since the
 * client and the disposable container are lateinit.
 */
package com.lanbenix.billing.billing

import android.app.Activity
import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.ProductDetails
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class BillingActivityLifeCycle(private val activity: Activity, private val application: Application) :
    LifecycleObserver {
    /**
     * Held for one purchase flow only: set by launchPurchaseFlow and cleared after the first
     * result is delivered.
     */
    private var purchaseCallback: PurchaseCallback? = null
    var skuDetailsLiveData: MutableLiveData<Map<String, ProductDetails>>? = null

    var mutablePurchases: MutableLiveData<List<Purchase>>? = null

    var purchases: LiveData<List<Purchase>>? = null
    private lateinit var lifecycleOwner: LifecycleOwner
    var billingView: BillingCallback? = null

    /**
     * Assigned in setupBillingClient; reading it before ON_CREATE throws
     * UninitializedPropertyAccessException, as does disposable below.
     */
    private lateinit var billingClientLifecycle: BillingClientLifecycle
    private lateinit var disposable: CompositeDisposable

    /**
     * Observers are tied to lifecycleOwner, so LiveData stops delivering once that owner is
     * destroyed; the purchase result goes to the one-shot purchase callback while the other
     * streams go to billingView.
     */
    private fun observeBillingEvents() {
        billingClientLifecycle.purchaseResultLiveData.observe(
            lifecycleOwner
        ) { response: PurchaseResult ->
            handlePurchaseUpdate(response)
        }
        billingClientLifecycle.purchasesUpdates.observe(lifecycleOwner) { purchasesList: List<Purchase>? ->
            handlePurchases(purchasesList)
        }
        billingClientLifecycle.billingResultLiveData.observe(lifecycleOwner) { billingResult: BillingResult ->
            handleBillingResult(billingResult)
        }
        billingClientLifecycle.billingConnected.observe(lifecycleOwner) { response: Void? ->
            handleBillingConnected(response)
        }
        billingClientLifecycle.billingDisconnected.observe(lifecycleOwner) { response: Void? ->
            handleBillingDisconnected(
                response
            )
        }
    }

    private fun handlePurchaseUpdate(purchaseUpdateResponse: PurchaseResult) {
        deliverPurchaseResult(
            purchaseUpdateResponse.billingResult, purchaseUpdateResponse.purchases
        )
    }

    private fun handlePurchases(purchasesList: List<Purchase>?) {
        // A null list is passed on as empty, so the callback never receives null.
        billingView?.onPurchasesUpdated(purchasesList ?: ArrayList())
    }

    /**
     * Every billing result, successful or not, goes through reportError, which on OK verifies
     * purchases instead of reporting an error.
     */
    private fun handleBillingResult(billingResult: BillingResult) {
        reportError(billingResult.responseCode, billingResult.debugMessage)
    }

    private fun handleBillingConnected(response: Void?) {
        billingView?.onConnected()
    }

    private fun handleBillingDisconnected(response: Void?) {
        billingView?.onDisconnected()
    }


    /**
     * Clearing after delivery means a later result with no new launchPurchaseFlow call reaches no
     * purchase callback.
     */
    private fun deliverPurchaseResult(billingResult: BillingResult?, purchases: List<Purchase>?) {
        purchaseCallback?.onPurchasesUpdated(billingResult, purchases)
        purchaseCallback = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate(owner: LifecycleOwner) {
        lifecycleOwner = owner
        // Order matters: observeBillingEvents reads billingClientLifecycle, which
        // setupBillingClient assigns.
        setupBillingClient(owner)
        observeBillingEvents()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        if (billingClientLifecycle.isConnected) { // BillingClient can be connected but not BillingClient Initializer
            if (billingClientLifecycle.isInitialized) billingClientLifecycle.refreshPurchases()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        // Ends the client and cancels any query subscriptions registered through doOnSubscribe.
        billingClientLifecycle.destroy()
        disposable.dispose()
    }

    private fun addPurchaseDisposable(disposable: Disposable) {
        this.disposable.add(disposable)
    }

    private fun addSkuDisposable(disposable: Disposable) {
        this.disposable.add(disposable)
    }

    /**
     * With OK it asks the client to verify purchases for the in-app and subscription SKUs from
     * billingView, using empty lists if no view is set, then calls onReset on completion; if
     * verification fails, onError gets the original OK code and message. Any other code goes
     * straight to onError.
     */
    private fun reportError(responseCode: Int, debugMessage: String) {
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            val inAppSkus: List<String> = billingView?.skus ?: ArrayList()
            val subsSkus: List<String> = billingView?.purchasedSkus ?: ArrayList()

            billingClientLifecycle.verifyPurchases(inAppSkus, subsSkus).subscribeOn(
                Schedulers.io()
            ).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {}
                override fun onComplete() {
                    billingView?.onReset()
                }

                override fun onError(e: Throwable) {
                    billingView?.onError(responseCode, debugMessage)
                }
            })
        } else {
            billingView?.onError(responseCode, debugMessage)
        }
    }


    private fun setupBillingClient(owner: LifecycleOwner) {
        // The client is also registered as an observer of the same owner, so it receives that
        // owner's lifecycle events itself.
        billingClientLifecycle = BillingClientLifecycle(application)
        billingClientLifecycle.let {
            owner.lifecycle.addObserver(it)
        }
        mutablePurchases = billingClientLifecycle.getMutablePurchases()
        purchases = billingClientLifecycle.getPurchases()
        skuDetailsLiveData = billingClientLifecycle.getSkuDetailsMutable()
        disposable = CompositeDisposable()
    }


    fun launchPurchaseFlow(productDetails: ProductDetails, callback: PurchaseCallback?): BillingResult {
        val builder = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productDetailsParams(productDetails)))
        val flowParams = builder.build()
        // Stored before launching so the result that arrives through purchaseResultLiveData finds
        // it.
        purchaseCallback = callback
        return billingClientLifecycle.launchBillingFlow(activity, flowParams)
    }

    fun refreshPurchases() {
        billingClientLifecycle.refreshPurchases()
    }

    fun getConnectionCompletable(): Completable {
        return billingClientLifecycle.getConnectionCompletable()
    }

    /**
     * @param skuType: [BillingClient.SkuType.INAPP] or [BillingClient.SkuType.SUBS]
     */
    fun querySkuDetails(sku: String, skuType: String): Single<ProductDetails> {
        // doOnSubscribe adds each subscription to the composite so onDestroy can cancel a pending
        // query; the work runs on the io scheduler and results arrive on the main thread.
        return billingClientLifecycle.querySkuDetails(sku, skuType)
            .doOnSubscribe { d: Disposable -> addPurchaseDisposable(d) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * @param skuType: [BillingClient.SkuType.INAPP] or [BillingClient.SkuType.SUBS]
     */
    fun querySubscriptionDetails(skus: List<String>, skuType: String): Single<List<ProductDetails>> {
        return billingClientLifecycle.querySkuDetailsList(skus, skuType)
            .doOnSubscribe { d: Disposable -> addSkuDisposable(d) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun isBillingServiceAvailable(): Boolean {
        // Throws until setup has finished, so callers should check isSetupDone first.
        if (billingClientLifecycle.isInitialized) return billingClientLifecycle.getServiceResponse() == BillingClient.BillingResponseCode.OK
        else {
            throw RuntimeException("Cannot call isIabServiceAvailable while Billing Client Initializer not finish!")
        }
    }

    fun isBillingClientReady(): Boolean {
        return billingClientLifecycle.isReady()
    }

    fun setCallback(callback: BillingCallback) {
        billingView = callback
    }

    fun isSetupDone(): Boolean = billingClientLifecycle.isInitialized

    fun isConnected(): Boolean = billingClientLifecycle.isConnected

    fun consumeAll(): Completable = billingClientLifecycle.consumeAll()

    fun getProductMap(): LiveData<Map<String, ProductDetails>> = billingClientLifecycle.productDetailsLiveData

    fun getPurchaseHistory(): LiveData<List<Purchase>> = billingClientLifecycle.purchaseHistory

    /** The billing period of the free phase (e.g. "P3D") of the subscription offer, or null. */
    fun getFreeTrialPeriod(productDetails: ProductDetails): String? =
        offerOf(productDetails)?.pricingPhases?.pricingPhaseList?.firstOrNull { it.priceAmountMicros == 0L }?.billingPeriod

    /** The recurring price of the subscription offer, the one its last pricing phase charges. */
    fun getPrice(productDetails: ProductDetails): String =
        offerOf(productDetails)?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice ?: "Unavailable"

    /** The offer that is sold: the first with a free phase, else the first (the base plan). */
    private fun offerOf(productDetails: ProductDetails): ProductDetails.SubscriptionOfferDetails? {
        val offers = productDetails.subscriptionOfferDetails ?: return null
        // Given a base-plan offer with one phase at 4990000 micros and a trial offer with a
        // 0-micro phase followed by a paid one, the trial offer is picked, so getFreeTrialPeriod
        // returns the free phase's period and getPrice the paid phase's price. With no free phase
        // in any offer the first offer is used, and a product with no subscription offers yields
        // null.
        return offers.firstOrNull { offer -> offer.pricingPhases.pricingPhaseList.any { it.priceAmountMicros == 0L } }
            ?: offers.firstOrNull()
    }

    private fun productDetailsParams(productDetails: ProductDetails): BillingFlowParams.ProductDetailsParams {
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
        // With no offer found no offer token is set, as for a product without subscription offers.
        offerOf(productDetails)?.let { params.setOfferToken(it.offerToken) }
        return params.build()
    }

    /**
     * Implemented by the caller of launchPurchaseFlow; only onPurchasesUpdated is called in this
     * class.
     */
    interface PurchaseCallback {
        fun onPurchasesUpdated(billingResult: BillingResult?, purchases: List<Purchase>?)
        fun onError()
    }
}
