/*
 * Robolectric tests of the RemoteAdsConfig gates. Loads need gathered consent,
 * AdsConstant.adsEnabled false and an active network, while isAdsAvailable does not look at the
 * network.
 */
package com.lanbenix.adsmodule

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemoteAdsConfigTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Before
    fun setUp() {
        AdsConstant.adsEnabled = false
        ConsentManager.instance = null
    }

    /**
     * Requests consent info and idles the main looper, so the result is in before any check.
     */
    private fun gatherConsent() {
        ConsentManager.getInstance(activity).requestConsentInfo(activity, null) { }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun refusesLoadsForProUserAndAllowsThemOtherwise() {
        gatherConsent()
        assertTrue(RemoteAdsConfig.canLoadAds(activity))
        assertTrue(RemoteAdsConfig.isAdsAvailable(activity))

        // Setting the flag alone turns every check false, even though consent was gathered.
        AdsConstant.adsEnabled = true
        assertFalse(RemoteAdsConfig.canLoadAds(activity))
        assertFalse(RemoteAdsConfig.isAdsAvailable(activity))
        assertFalse(RemoteAdsConfig.isAdsAllowed(activity))
    }

    @Test
    fun refusesLoadsBeforeConsentAndWithoutNetwork() {
        assertFalse(RemoteAdsConfig.canLoadAds(activity))
        assertFalse(RemoteAdsConfig.isAdsAvailable(activity))

        // Consent comes first, so the missing network is the only reason canLoadAds can be false.
        gatherConsent()
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertFalse(RemoteAdsConfig.canLoadAds(activity))
        assertTrue(RemoteAdsConfig.isAdsAvailable(activity))
    }
}
