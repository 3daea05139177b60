package com.lanbenix.billing.billing

import com.android.billingclient.api.Purchase
import java.util.Comparator

/**
 * Compares purchases by purchase time ascending, the same order as PurchaseComparator.
 */
class PurchaseComparatorSecond : Comparator<Purchase> {
    override fun compare(o: Purchase, o1: Purchase) = compareValues(o.purchaseTime, o1.purchaseTime)
}
