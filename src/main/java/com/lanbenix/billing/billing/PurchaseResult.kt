/*
 * Pairs a billing result with its purchases, which may be null.
 */
package com.lanbenix.billing.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

class PurchaseResult(val billingResult: BillingResult, val purchases: List<Purchase>?)
