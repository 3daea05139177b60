package com.lanbenix.backgrounderaser.util

import com.android.billingclient.api.w_2

object SkuDetailsCache {
    /**
     * Empty until assigned; updates replace the whole read-only map.
     */
    var skuDetailsMap: Map<String, w_2> = emptyMap()
}
