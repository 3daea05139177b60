/*
 * Checks the home screen's ad flow against the shared ad singletons: ConsentManager,
 * NativeAdManager, the AdsConstant flag and a private flag in RemoteAdsConfig. setUp clears the
 * flag and the consent instance, so each test starts with a fresh consent manager. The tests drive
 * MainActivity under Robolectric and look at consent answers, listener calls, "Ads" log lines and
 * the native view's visibility. One test switches RemoteAdsConfig's alternate loader on by
 * reflection and restores it in finally.
 */
package com.lanbenix.backgrounderaser.ui.main

import android.os.Handler
import android.os.Looper
import android.view.View
import com.lanbenix.adsmodule.AdsConstant
import com.lanbenix.adsmodule.ConsentManager
import com.lanbenix.adsmodule.NativeAdManager
import com.lanbenix.adsmodule.RemoteAdsConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class HomeAdsTest {

    @Before
    fun setUp() {
        // Static state outlives a single test, so it is reset here before each one.
        AdsConstant.adsEnabled = false
        ConsentManager.instance = null
    }

    @Test
    fun consentGatheringOnHomeScreenReachesBothCallbacks() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The home screen's own flow: consent allowed ads, and the native view, left unfilled, hid.
        assertTrue(ConsentManager.getInstance(activity).canRequestAds())
        assertEquals(View.GONE, activity.binding.nativeView.visibility)

        val calls = mutableListOf<String>()
        // The listener records which callbacks ran, in order; after idling, canRequestAds must be
        // among them and flowFinished must be the last.
        ConsentManager.getInstance(activity).gatherConsent(activity, null, object : ConsentManager.ConsentListener {
            override fun onCanRequestAds() {
                calls += "canRequestAds"
            }

            override fun onFlowFinished() {
                calls += "flowFinished"
            }
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(calls.contains("canRequestAds"))
        assertEquals("flowFinished", calls.last())
    }

    @Test
    fun proUserStartsNoAds() {
        // With the flag set to true before the screen starts, consent must refuse ad requests and
        // the native view stays hidden.
        AdsConstant.adsEnabled = true
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ConsentManager.getInstance(activity).canRequestAds())
        assertEquals(View.GONE, activity.binding.nativeView.visibility)
    }

    @Test
    fun nativeAdLoadsOneAtATimeAndLeavesClosedScreensAlone() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val manager = NativeAdManager.getInstance()
        var finished = 0
        val listener = NativeAdManager.NativeAdListener { finished++ }
        manager.addListener(listener)
        // The field is private and static, so it is opened by reflection and set with a null
        // receiver.
        val alternateLoader = RemoteAdsConfig::class.java.getDeclaredField("alternateLoader")
        alternateLoader.isAccessible = true
        alternateLoader.set(null, true)
        try {
            // The second unit fails and the third one loads: a refresh then starts no second chain.
            val loadsBefore = ShadowLog.getLogsForTag("Ads").size
            manager.refreshAd(controller.get())
            Handler(Looper.getMainLooper()).post { manager.refreshAd(controller.get()) }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(2, ShadowLog.getLogsForTag("Ads").size - loadsBefore)
            assertEquals(1, finished)

            // A closed home screen's native view hears no later load.
            val nativeView = controller.get().binding.nativeView
            controller.pause().stop().destroy()
            // The view is made visible by hand after the screen is destroyed; if a later load
            // still reached it, its visibility would change and the check would fail.
            nativeView.visibility = View.VISIBLE
            manager.refreshAd(RuntimeEnvironment.getApplication())
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(View.VISIBLE, nativeView.visibility)
        } finally {
            // Restored in finally so the flag and the listener do not leak into other tests, even
            // when an assertion fails.
            alternateLoader.set(null, false)
            manager.removeListener(listener)
        }
    }
}
