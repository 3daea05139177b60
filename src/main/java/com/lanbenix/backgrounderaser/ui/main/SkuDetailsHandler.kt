/*
 * Takes each received map of product details, keyed by string, and assigns it to the skuDetailsMap
 * property of SkuDetailsCache.
 */
package com.lanbenix.backgrounderaser.ui.main

import com.android.billingclient.api.ProductDetails
import com.lanbenix.backgrounderaser.util.SkuDetailsCache

object SkuDetailsHandler : Function1<Map<String, ProductDetails>, Unit> {
    override fun invoke(skuDetailsMap: Map<String, ProductDetails>) {
        SkuDetailsCache.skuDetailsMap = skuDetailsMap
    }
}
