/*
 * Holds product details keyed by string; the map is empty until a caller assigns one.
 */
package com.lanbenix.backgrounderaser.util

import com.android.billingclient.api.ProductDetails

object SkuDetailsCache {
    var skuDetailsMap: Map<String, ProductDetails> = emptyMap()
}
