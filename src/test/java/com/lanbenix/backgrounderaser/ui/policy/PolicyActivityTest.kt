/*
 * Checks that the policy text on the purchase screen opens PolicyActivity with a web view on a
 * bundled asset. The test builds the policy screen from the intent that the purchase screen
 * started and reads the URL its web view last loaded. It also opens that asset to check its
 * heading and compares the action bar title with the privacy_policy string.
 */
package com.lanbenix.backgrounderaser.ui.policy

import android.view.View
import android.webkit.WebView
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.ui.purchase.PurchaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PolicyActivityTest {

    @Test
    fun policyTextOfThePurchaseScreenOpensThePolicyPage() {
        val purchase = Robolectric.buildActivity(PurchaseActivity::class.java).setup().get()
        purchase.findViewById<View>(R.id.tvPolicy).performClick()
        // Built from the purchase screen's started intent, so any extras it carries reach the
        // policy screen.
        val policy = Robolectric.buildActivity(PolicyActivity::class.java, shadowOf(purchase).nextStartedActivity)
            .setup().get()

        val url = shadowOf(policy.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertEquals("file:///android_asset/policy.html", url)
        // The asset path is what remains of the URL once the asset prefix is removed.
        val page = policy.assets.open(url.removePrefix("file:///android_asset/")).bufferedReader().readText()
        assertTrue(page.contains("<h1>Privacy policy</h1>"))
        assertEquals(policy.getString(R.string.privacy_policy), policy.supportActionBar!!.title)
    }
}
