/*
 * Rx consumer that appends each emitted purchase, in emission order, to the list passed in by the
 * caller.
 */
package com.lanbenix.billing.billing

import com.android.billingclient.api.Purchase
import io.reactivex.rxjava3.functions.Consumer

class PurchaseCollector(private val purchases: MutableList<Purchase>) : Consumer<Purchase> {
    override fun accept(t: Purchase) {
        addPurchase(t)
    }

    fun addPurchase(purchase: Purchase) {
        purchases.add(purchase)
    }
}
