/*
 * Acts as the Play Billing client's listener, turning its setup, disconnect and purchase callbacks
 * into RxJava streams and LiveData. Setup also ends a CompletableSubject, so callers can chain
 * work after the connection through getConnectionCompletable. Reading purchases always goes
 * through loadPurchases: it queries in-app then subscription purchases, publishes them to
 * BillingCache and LiveData, then acknowledges them. verifyPurchases adds the product details on
 * top. Running subscriptions sit in two CompositeDisposables, which destroy disposes before ending
 * the connection.
 */
package com.lanbenix.billing.billing

import android.app.Activity
import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.lanbenix.billing.BillingCache
import com.lanbenix.billing.SingleLiveEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.CompletableSubject

/**
 * Wraps the Play Billing client for one screen: connects on ON_CREATE, and publishes the
 * connection, the product details and the purchases (also kept in BillingCache) as LiveData.
 * Without a store on the device the setup result is BILLING_UNAVAILABLE and nothing is owned.
 */
class BillingClientLifecycle(application: Application) : DefaultLifecycleObserver,
    PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Pending purchases are enabled, so PENDING ones can be returned; publishPurchases keeps them
     * apart from owned ones.
     */
    private val billingClient =
        BillingClient.newBuilder(application).setListener(this).enablePendingPurchases().build()

    /** Queries in flight; disposed by destroy. */
    val compositeDisposable = CompositeDisposable()

    /** The handling of the latest purchase-flow result. */
    val purchaseDisposables = CompositeDisposable()
    val productDetailsLiveData = MutableLiveData<Map<String, ProductDetails>>()
    val purchaseResultLiveData = SingleLiveEvent<PurchaseResult>()

    /** The setup result, then each purchase-flow result: OK leads the screen to verify purchases. */
    val billingResultLiveData = SingleLiveEvent<BillingResult>()

    /** The owned (PURCHASED) purchases. */
    val purchasesUpdates = MutableLiveData<List<Purchase>>()

    /** Every purchase the store returned, oldest first. */
    val purchaseHistory = MutableLiveData<List<Purchase>>()
    /**
     * Signal-only LiveData: posting null marks that the event happened, and carries no value.
     */
    val billingConnected = MutableLiveData<Void?>()
    val billingDisconnected = MutableLiveData<Void?>()
    /**
     * The subject keeps its end state, so a late subscriber to getConnectionCompletable gets the
     * setup outcome at once. After it completes or fails, later setup results no longer change it.
     */
    private val connection = CompletableSubject.create()
    /**
     * Stays SERVICE_DISCONNECTED until the first setup result arrives.
     */
    private var serviceResponse = BillingResponseCode.SERVICE_DISCONNECTED

    var isConnected = false
        private set

    /** Whether the purchases were read and handled since connecting. */
    var isInitialized = false
        private set

    /** False while a purchase flow waits for its result, so a second one is not opened. */
    private var purchasing = true

    /**
     * launchBillingFlow clears the flag, and only this method sets it again.
     */
    fun setPurchasing(ready: Boolean) {
        purchasing = ready
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The outcome arrives in onBillingSetupFinished or onBillingServiceDisconnected; nothing
        // here connects again.
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        serviceResponse = result.responseCode
        isConnected = result.responseCode == BillingResponseCode.OK
        if (isConnected) {
            billingConnected.postValue(null)
            if (!connection.hasComplete()) connection.onComplete()
        } else if (!connection.hasThrowable()) {
            connection.onError(failure(result))
        }
        // Posted for every setup result, success or not; postValue lets the callback come from any
        // thread.
        billingResultLiveData.postValue(result)
    }

    override fun onBillingServiceDisconnected() {
        isConnected = false
        billingDisconnected.postValue(null)
    }

    /** Owned purchases count at once; acknowledging them follows, and either way the result is published. */
    override fun onPurchasesUpdated(result: BillingResult, list: MutableList<Purchase>?) {
        // A null list is handled as an empty one.
        val purchases = list ?: ArrayList()
        if (result.responseCode == BillingResponseCode.OK) {
            // Only an OK result adds to the cache, but acknowledge still runs on whatever list
            // arrived and picks the owned, unacknowledged purchases itself.
            BillingCache.getInstance().addPurchases(purchases.filter(::isOwned))
        }
        // The outcome reaches PurchaseCompletionObserver on the main thread, together with the
        // original result and list.
        acknowledge(purchases)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { purchaseDisposables.add(it) }
            .subscribe(PurchaseCompletionObserver(this, result, purchases))
    }

    fun getConnectionCompletable(): Completable = connection

    fun getServiceResponse() = serviceResponse

    fun isReady() = billingClient.isReady

    fun getMutablePurchases() = purchasesUpdates

    fun getPurchases(): LiveData<List<Purchase>> = purchasesUpdates

    fun getSkuDetailsMutable() = productDetailsLiveData

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!purchasing) {
            return BillingResult.newBuilder().setResponseCode(BillingResponseCode.DEVELOPER_ERROR)
                .setDebugMessage("A purchase flow is already open").build()
        }
        // Cleared before the store is asked, so a second call made while the first flow is open
        // gets DEVELOPER_ERROR. It stays cleared until setPurchasing(true).
        purchasing = false
        return billingClient.launchBillingFlow(activity, params)
    }

    /**
     * All ids go in one query; any response other than OK fails the Single with failure's
     * exception, which carries the code and the debug message.
     */
    fun querySkuDetailsList(skus: List<String>, skuType: String): Single<List<ProductDetails>> =
        Single.create { emitter ->
            val products = skus.map {
                QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(skuType).build()
            }
            billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(products).build()
            ) { result, details ->
                if (result.responseCode == BillingResponseCode.OK) emitter.onSuccess(details)
                else emitter.onError(failure(result))
            }
        }

    /**
     * first() throws when the store returns no product, which fails the Single.
     */
    fun querySkuDetails(sku: String, skuType: String): Single<ProductDetails> =
        querySkuDetailsList(listOf(sku), skuType).map { it.first() }

    /** Reads the purchases into BillingCache, then the products of both lists into the product map. */
    fun verifyPurchases(inAppSkus: List<String>, subsSkus: List<String>): Completable =
        loadPurchases().andThen(Completable.create { emitter ->
            Observable.merge(
                querySkuDetailsList(inAppSkus, ProductType.INAPP).toObservable(),
                querySkuDetailsList(subsSkus, ProductType.SUBS).toObservable()
            ).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(AddDisposableConsumer(this))
                .subscribe(ProductDetailsObserver(ArrayList(), this, emitter))
        })

    fun refreshPurchases() {
        // Runs on the io scheduler; errors go to ErrorLogger and are not passed on.
        loadPurchases().subscribeOn(Schedulers.io())
            .doOnSubscribe(AddDisposableConsumer(this))
            .subscribe({}, ErrorLogger)
    }

    /** Consumes every one-time purchase, then reads the purchases again. */
    fun consumeAll(): Completable = queryPurchases(ProductType.INAPP)
        .flatMapCompletable { purchases -> Completable.merge(purchases.map(::consume)) }
        .andThen(loadPurchases())

    fun destroy() {
        // Once disposed, a CompositeDisposable disposes anything added later, so queries started
        // after destroy are cancelled at once.
        compositeDisposable.dispose()
        purchaseDisposables.dispose()
        billingClient.endConnection()
    }

    /**
     * Deferred so each subscription starts new queries with a fresh list, instead of sharing one
     * list across calls.
     */
    private fun loadPurchases(): Completable = Completable.defer {
        val purchases = ArrayList<Purchase>()
        // concat runs the in-app query before the subscription query, and either one failing fails
        // the load before anything is published.
        Single.concat(queryPurchases(ProductType.INAPP), queryPurchases(ProductType.SUBS))
            .flatMapIterable { it }
            .doOnNext(PurchaseCollector(purchases))
            .ignoreElements()
            .doOnComplete { publishPurchases(purchases) }
            .andThen(acknowledge(purchases).doOnError(ErrorLogger).onErrorComplete())
    }

    private fun publishPurchases(purchases: List<Purchase>) {
        // Purchases that are neither PURCHASED nor PENDING appear only in purchaseHistory.
        val owned = purchases.filter(::isOwned)
        BillingCache.getInstance().setPurchases(owned)
        BillingCache.getInstance()
            .setPendingPurchases(purchases.filter { it.purchaseState == Purchase.PurchaseState.PENDING })
        purchasesUpdates.postValue(owned)
        purchaseHistory.postValue(purchases.sortedWith(PurchaseComparator()))
        // Every publish marks the purchases as read and handled.
        resetPurchaseState(this, true)
    }

    private fun queryPurchases(productType: String): Single<List<Purchase>> = Single.create { emitter ->
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(productType).build()
        ) { result, purchases ->
            if (result.responseCode == BillingResponseCode.OK) emitter.onSuccess(purchases)
            else emitter.onError(failure(result))
        }
    }

    /** Acknowledges the owned purchases not yet acknowledged, which the store otherwise refunds. */
    private fun acknowledge(purchases: List<Purchase>): Completable = Completable.defer {
        // All acknowledgements run at once. The first failure fails the whole, while those already
        // done are already in the cache, and an empty selection completes at once.
        Completable.merge(purchases.filter { isOwned(it) && !it.isAcknowledged }.map { purchase ->
            Completable.create { emitter ->
                billingClient.acknowledgePurchase(
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                ) { result ->
                    if (result.responseCode == BillingResponseCode.OK) {
                        BillingCache.getInstance().addAcknowledgedPurchases(purchase)
                        emitter.onComplete()
                    } else {
                        emitter.onError(failure(result))
                    }
                }
            }
        })
    }

    private fun consume(purchase: Purchase): Completable = Completable.create { emitter ->
        billingClient.consumeAsync(
            ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        ) { result, _ ->
            if (result.responseCode == BillingResponseCode.OK) emitter.onComplete()
            else emitter.onError(failure(result))
        }
    }

    private fun isOwned(purchase: Purchase) = purchase.purchaseState == Purchase.PurchaseState.PURCHASED

    /**
     * The exception message carries the response code and the store's debug message.
     */
    private fun failure(result: BillingResult) =
        IllegalStateException("Billing response ${result.responseCode}: ${result.debugMessage}")

    companion object {
        /** Sets whether the purchases were read and handled (isInitialized). */
        @JvmStatic
        fun resetPurchaseState(lifecycle: BillingClientLifecycle, initialized: Boolean) {
            lifecycle.isInitialized = initialized
        }
    }
}
