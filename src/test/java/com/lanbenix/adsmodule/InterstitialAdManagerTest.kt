/*
 * Robolectric tests of InterstitialAdManager, with AdsConstant.adsEnabled false and the app in the
 * foreground. They check when the close callback runs and when the loading dialog and the ad show.
 */
package com.lanbenix.adsmodule

import android.app.Activity
import android.os.Looper
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InterstitialAdManagerTest {

    /**
     * Counts show calls and drops the content callback, so closed can only change if the manager
     * calls it directly.
     */
    private class ReadyAd : InterstitialAd() {
        var shown = 0
        override fun setFullScreenContentCallback(callback: FullScreenContentCallback) {}
        override fun show(activity: Activity) {
            shown++
        }
    }

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val manager = InterstitialAdManager()
    private var closed = 0

    @Before
    fun setUp() {
        AdsConstant.adsEnabled = false
        AdsApplication.appInForeground = true
    }

    @Test
    fun noAdReadyStillRunsCloseCallback() {
        manager.showInterstitialAd(activity) { closed++ }
        // Runs whatever the manager posted to the main looper before the count is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, closed)
    }

    @Test
    fun readyAdShowsAfterLoadingDialogAndLeavesCallbackToTheAd() {
        val ad = ReadyAd()
        manager.primaryAd = ad
        manager.showInterstitialAd(activity) { closed++ }
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        assertEquals(0, ad.shown)

        // Advancing the looper clock by the manager's own delay dismisses the loading dialog and
        // shows the ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(manager.delayMillis))
        assertFalse(loading.isShowing)
        assertEquals(1, ad.shown)
        assertEquals(0, closed)
    }

    @Test
    fun adShownWithinIntervalIsSkipped() {
        val ad = ReadyAd()
        manager.primaryAd = ad
        // A last show time of now falls within the interval, so the callback runs at once, before
        // any looper idle.
        manager.lastShownTime = System.currentTimeMillis()
        manager.showInterstitialAd(activity) { closed++ }
        assertEquals(1, closed)
        assertEquals(0, ad.shown)
    }
}
