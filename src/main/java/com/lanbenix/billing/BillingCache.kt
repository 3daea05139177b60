/*
 * Keeps in-memory billing state behind one lazily created shared instance: purchases, pending
 * purchases, acknowledged purchases, and product details keyed by string. The set methods replace
 * a whole list, while the add methods append without removing duplicates. Lookups either report
 * whether any stored purchase names a product id or fetch a detail by its key. The collections are
 * plain ArrayList and HashMap with no locking of their own.
 */
package com.lanbenix.billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

class BillingCache {
    val purchases: MutableList<Purchase> = ArrayList()
    /**
     * putProductDetail and putProductDetails key entries by productId, but putProductDetailByKey
     * accepts any key. Storing under an existing key replaces the earlier entry.
     */
    var productDetails: MutableMap<String, ProductDetails> = HashMap()
    val pendingPurchases: MutableList<Purchase> = ArrayList()
    val acknowledgedPurchases: MutableList<Purchase> = ArrayList()

    fun addPendingPurchase(purchase: Purchase): Boolean {
        return pendingPurchases.add(purchase)
    }

    fun putProductDetail(productDetail: ProductDetails) {
        productDetails[productDetail.productId] = productDetail
    }

    fun putProductDetailByKey(key: String, productDetail: ProductDetails) {
        productDetails[key] = productDetail
    }

    fun putProductDetails(data: List<ProductDetails>) {
        for (detail in data) {
            productDetails[detail.productId] = detail
        }
    }

    fun addPurchase(purchase: Purchase): Boolean {
        return purchases.add(purchase)
    }

    fun addPurchases(data: List<Purchase>): Boolean {
        return purchases.addAll(data)
    }

    fun addAcknowledgedPurchases(vararg data: Purchase) {
        acknowledgedPurchases.addAll(data)
    }

    fun clearPendingPurchases() {
        pendingPurchases.clear()
    }

    fun clearAcknowledgedPurchases() {
        acknowledgedPurchases.clear()
    }

    fun getProductDetail(productId: String): ProductDetails? {
        return productDetails[productId]
    }

    /**
     * Returns true when at least one pending purchase lists productId among its products. An empty
     * list gives false.
     */
    fun hasPendingPurchase(productId: String): Boolean {
        return pendingPurchases.any { it.products.contains(productId) }
    }

    fun hasPurchase(productId: String): Boolean {
        return purchases.any { it.products.contains(productId) }
    }

    fun setPendingPurchases(data: List<Purchase>) {
        pendingPurchases.clear()
        pendingPurchases.addAll(data)
    }

    fun copyProductDetails(productDetails: Map<String, ProductDetails>): Map<String, ProductDetails> {
        return productDetails as MutableMap<String, ProductDetails>
    }

    fun setPurchases(data: List<Purchase>) {
        purchases.clear()
        purchases.addAll(data)
    }

    fun setAcknowledgedPurchases(data: List<Purchase>) {
        acknowledgedPurchases.clear()
        acknowledgedPurchases.addAll(data)
    }

    companion object {
        @Volatile
        private var instance: BillingCache? = null

        @kotlin.jvm.JvmStatic
        fun getInstance(): BillingCache {
            // The fast path reads the volatile field without locking. The second check inside the
            // lock stops two threads that both saw null from each creating an instance.
            instance?.let {
                return it
            }

            synchronized(BillingCache::class.java) {
                instance?.let {
                    return it
                }
                instance = BillingCache()
                return instance!!
            }

        }
    }
}
