/*
 * Tests the purchase screen when no billing service can be reached. It clears the cached
 * purchases, opens the screen from the home button and expects the plans, the yearly choice and an
 * error dialog. It then caches a product built from JSON and presses buy, expecting one more
 * dialog and no pro purchase. productDetails reaches the library's non-public constructor by
 * reflection, and YEARLY_WITH_TRIAL supplies the product.
 */
package com.lanbenix.backgrounderaser.ui.purchase

import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.android.billingclient.api.ProductDetails
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.ui.main.MainActivity
import com.lanbenix.billing.BillingCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Builds ProductDetails from the JSON the billing library reads (its constructor is package-private). */
internal fun productDetails(json: String): ProductDetails =
    ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }.newInstance(json)

/**
 * One subscription with one offer of two pricing phases. The first is a free three-day phase
 * billed once. The second is a yearly phase of 19,990,000 micros, which is 19.99 USD, recurring
 * with a cycle count of 0.
 */
internal const val YEARLY_WITH_TRIAL = """{"productId":"pro_yearly","type":"subs","title":"Pro yearly","name":"Pro yearly",
  "description":"","subscriptionOfferDetails":[{"basePlanId":"yearly","offerId":"trial","offerIdToken":"offer-token",
  "offerTags":[],"pricingPhases":[
  {"billingPeriod":"P3D","formattedPrice":"Free","priceAmountMicros":0,"priceCurrencyCode":"USD","billingCycleCount":1,"recurrenceMode":2},
  {"billingPeriod":"P1Y","formattedPrice":"$19.99","priceAmountMicros":19990000,"priceCurrencyCode":"USD","billingCycleCount":0,"recurrenceMode":1}]}]}"""

@RunWith(RobolectricTestRunner::class)
class PurchaseActivityTest {

    @Test
    fun withBillingUnavailableShowsPlansAndReportsTheErrorInsteadOfBuying() {
        // With no purchase cached, the screen opens on the plans and not the congratulations
        // layout.
        BillingCache.getInstance().setPurchases(emptyList())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.btnPro).performClick()
        val activity = Robolectric.buildActivity(PurchaseActivity::class.java, shadowOf(main).nextStartedActivity)
            .setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.clSub).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.clCongra).visibility)
        assertTrue(activity.findViewById<RadioButton>(R.id.rdbYearly).isChecked)
        // Without a store, the screen is expected to report purchase_error in an alert as soon as
        // it opens.
        val error = ShadowDialog.getLatestDialog()
        assertTrue(error.isShowing)
        assertEquals(
            activity.getString(R.string.purchase_error),
            error.findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString()
        )

        // With a plan's details at hand, buying still fails without a store: reported, nothing owned.
        BillingCache.getInstance().putProductDetail(productDetails(YEARLY_WITH_TRIAL))
        // The number of dialogs shown is taken as a baseline, so exactly one more must appear
        // after the buy button is pressed.
        val shown = ShadowDialog.getShownDialogs().size
        activity.findViewById<View>(R.id.btnPurchase).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size)
        // A failed buy leaves no pro purchase and keeps the congratulations layout hidden.
        assertFalse(activity.hasAnyProPurchase())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.clCongra).visibility)
    }
}
