/*
 * Robolectric tests of the banner views on MainActivity. A banner whose loads fail hides and
 * leaves the screen usable, AdsConstant.adsEnabled true gives no banner, and the top position
 * attribute is read.
 */
package com.lanbenix.adsmodule

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyBannerViewTest {

    @Before
    fun setUp() {
        AdsConstant.adsEnabled = false
        // Clears the ConsentManager singleton so no test inherits another's consent state.
        ConsentManager.instance = null
    }

    @Test
    fun bannerWhoseLoadsFailStaysHiddenAndScreenStillWorks() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val banner = MyBannerView(activity)
        activity.findViewById<ViewGroup>(android.R.id.content).addView(banner)
        assertNotNull(banner.adContainer)
        assertEquals(View.VISIBLE, banner.visibility)

        // Idling lets the loads finish failing; the banner then hides and keeps no ad view.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, banner.visibility)
        assertEquals(0, banner.adContainer.childCount)

        // Checks that the add-photo view still raises its view-model event after the failed
        // banner.
        var raised = 0
        activity.vm.getAddPhotoEvent().observe(activity) { raised++ }
        // Counted from here, since observing may at once deliver a value that is already held.
        val before = raised
        activity.findViewById<View>(R.id.ly_add_photo).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before + 1, raised)
    }

    @Test
    fun proUserGetsNoBanner() {
        AdsConstant.adsEnabled = true
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val banner = MyCollapsibleBannerView(activity)
        // Checked straight after construction, with no idle, so the view decides in its
        // constructor.
        assertEquals(View.GONE, banner.visibility)
        assertNull(banner.adContainer)
    }

    @Test
    fun collapsibleBannerReadsTopPosition() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.position, "top").build()
        assertEquals(MyCollapsibleBannerView.POSITION_TOP, MyCollapsibleBannerView(activity, attrs).position)
    }
}
