/*
 * Orders purchases by purchase time ascending, so the earliest purchase sorts first.
 */
package com.lanbenix.billing.billing

import com.android.billingclient.api.Purchase
import java.util.Comparator

class PurchaseComparator : Comparator<Purchase> {
    override fun compare(o: Purchase, o1: Purchase) = compareValues(o.purchaseTime, o1.purchaseTime)
}
