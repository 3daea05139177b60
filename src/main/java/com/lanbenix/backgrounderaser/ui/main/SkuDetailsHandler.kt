package com.lanbenix.backgrounderaser.ui.main

import com.android.billingclient.api.w_2
import com.lanbenix.backgrounderaser.util.SkuDetailsCache

private object SkuDetailsHandler : Function1<Map<String, w_2>, Unit> {
    override fun invoke(skuDetailsMap: Map<String, w_2>) {
        // Assigns the received map as a whole; nothing here merges it with earlier entries.
        SkuDetailsCache.skuDetailsMap = skuDetailsMap
    }
}
