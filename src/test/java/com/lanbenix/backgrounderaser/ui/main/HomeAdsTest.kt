package com.lanbenix.backgrounderaser.ui.main

import android.os.Looper
import android.view.View
import com.lanbenix.adsmodule.AdsConstant
import com.lanbenix.adsmodule.ConsentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeAdsTest {

    @Before
    fun setUp() {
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
        AdsConstant.adsEnabled = true
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ConsentManager.getInstance(activity).canRequestAds())
        assertEquals(View.GONE, activity.binding.nativeView.visibility)
    }
}
