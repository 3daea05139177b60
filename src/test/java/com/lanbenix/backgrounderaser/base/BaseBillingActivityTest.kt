/*
 * Tests PurchaseActivity's billing helpers against hand-built product details and purchases. The
 * first test fills the shared BillingCache with details and checks trial days and price texts. The
 * second test feeds purchases through BillingClientLifecycle's update callback and checks which of
 * them count as pro.
 */
package com.lanbenix.backgrounderaser.base

import android.os.Looper
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.lanbenix.backgrounderaser.ui.purchase.PurchaseActivity
import com.lanbenix.backgrounderaser.ui.purchase.YEARLY_WITH_TRIAL
import com.lanbenix.backgrounderaser.ui.purchase.productDetails
import com.lanbenix.billing.BillingCache
import com.lanbenix.billing.billing.BillingClientLifecycle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseBillingActivityTest {

    @Test
    fun freeTrialDaysAndPriceTextFollowTheProductDetails() {
        val activity = Robolectric.buildActivity(PurchaseActivity::class.java).setup().get()
        val yearly = productDetails(YEARLY_WITH_TRIAL)
        // Only yearly and monthly are cached; removeAds is passed straight to getPriceText and
        // never cached.
        BillingCache.getInstance().putProductDetail(yearly)
        val removeAds = productDetails(
            """{"productId":"remove_ads2","type":"inapp","title":"Remove ads","name":"Remove ads","description":"",
            "oneTimePurchaseOfferDetails":{"priceAmountMicros":4990000,"priceCurrencyCode":"USD","formattedPrice":"$4.99"}}"""
        )
        val monthly = productDetails(
            """{"productId":"pro_monthly","type":"subs","title":"Pro monthly","name":"Pro monthly","description":"",
            "subscriptionOfferDetails":[{"basePlanId":"monthly","offerIdToken":"base-token","offerTags":[],"pricingPhases":[
            {"billingPeriod":"P1M","formattedPrice":"$2.99","priceAmountMicros":2990000,"priceCurrencyCode":"USD","billingCycleCount":0,"recurrenceMode":1}]}]}"""
        )
        BillingCache.getInstance().putProductDetail(monthly)

        // The trial product gives three days; a product whose only phase is a paid monthly plan
        // gives zero, and so does an id missing from the cache.
        assertEquals(3, activity.getFreeTrialDays("pro_yearly"))
        assertEquals(0, activity.getFreeTrialDays("pro_monthly"))
        assertEquals(0, activity.getFreeTrialDays("no_such_product"))
        // Subscriptions show a pricing-phase formatted price and the one-time product shows its
        // one-time offer price; null details fall back to the text "Unavailable".
        assertEquals("$19.99", activity.getPriceText(yearly))
        assertEquals("$2.99", activity.getPriceText(monthly))
        assertEquals("$4.99", activity.getPriceText(removeAds))
        assertEquals("Unavailable", activity.getPriceText(null))
    }

    @Test
    fun anyOfTheThreeProductsMakesTheUserProAndNothingElseDoes() {
        // The activity is only created, not set up, because this test never shows it and only
        // calls hasAnyProPurchase.
        val activity = Robolectric.buildActivity(PurchaseActivity::class.java).get()
        val billing = BillingClientLifecycle(RuntimeEnvironment.getApplication())
        val ok = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()
        // Delivers a single purchase as Play would, with a made-up OK result; state 0 is purchased
        // and state 4 is pending in the purchase JSON.
        fun buy(productId: String, state: Int = 0) {
            // Clearing first means each check sees only the purchase just delivered and not ones
            // left from earlier loop rounds.
            BillingCache.getInstance().setPurchases(emptyList())
            val json = """{"orderId":"GPA.1","packageName":"com.lanbenix.backgrounderaser","productId":"$productId",
                "purchaseTime":1,"purchaseState":$state,"purchaseToken":"token-$productId","acknowledged":false}"""
            billing.onPurchasesUpdated(ok, mutableListOf(Purchase(json, "signature")))
            // Runs whatever the update posted to the main thread, so the result is in place before
            // the assertion.
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Each of the three ids makes the user pro on its own; the id is the assertion message, so
        // a failure names the product.
        for (productId in listOf("remove_ads2", "pro_monthly", "pro_yearly")) {
            buy(productId)
            assertTrue(productId, activity.hasAnyProPurchase())
        }
        buy("pro_yearly", state = 4) // pending: not paid yet
        assertFalse(activity.hasAnyProPurchase())
        // A completed purchase of any other product does not count.
        buy("some_other_product")
        assertFalse(activity.hasAnyProPurchase())
    }
}
