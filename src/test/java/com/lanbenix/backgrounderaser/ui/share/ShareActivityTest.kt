/*
 * Tests ShareActivity on a picture saved through MediaStoreHost, with one fake app registered for
 * image ACTION_SEND intents. open builds the activity for that picture. shared pops the activity's
 * next started intent, requires it to be a chooser and unwraps the intent inside it. The tests
 * cover the preview images, sharing to any app, to a named package and by email, the install
 * dialog for an app that is not registered, the home button and the rate dialog's display and
 * results.
 */
package com.lanbenix.backgrounderaser.ui.share

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.lanbenix.backgrounderaser.MediaStoreHost
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.ui.main.MainActivity
import com.lanbenix.jalnevel.RateFragment
import com.lanbenix.jalnevel.RateResourceIds.RateViewIds
import org.junit.Assert.assertEquals
import preference.AppPreferences
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ShareActivityTest {

    /**
     * Set in setUp and passed as data to every ShareActivity the tests open.
     */
    private lateinit var picture: Uri

    @Before
    fun setUp() {
        // Installed before the save, which goes through it.
        MediaStoreHost.install()
        picture = MediaStoreHost.savePicture("BGEraser_1.png")
        // One app on the device takes shared pictures.
        val viewer = ComponentName("com.example.viewer", "com.example.viewer.Receive")
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        // The fake activity is added with the filter from sendFilter, so an image ACTION_SEND
        // intent resolves to it.
        pm.addActivityIfNotPresent(viewer)
        pm.addIntentFilterForActivity(viewer, sendFilter())
    }

    /**
     * CATEGORY_DEFAULT is needed because activities started by an implicit intent must declare it
     * in order to match.
     */
    private fun sendFilter() = IntentFilter(Intent.ACTION_SEND).apply {
        addCategory(Intent.CATEGORY_DEFAULT)
        addDataType("image/*")
    }

    private fun open(): ShareActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ShareActivity::class.java).setData(picture)
        val activity = Robolectric.buildActivity(ShareActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** The intent handed to the chooser that the activity started last. */
    private fun shared(activity: ShareActivity): Intent {
        // nextStartedActivity takes the intent off Robolectric's queue, so each call returns the
        // next one started; the !! fails the test if the chooser has no inner intent.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun showsThePictureAndOtherSharesItThroughTheChooser() {
        val activity = open()
        val photo = activity.findViewById<android.widget.ImageView>(R.id.photoView)
        // Gives the drawable up to 100 rounds of 20 ms, about two seconds, and idles the main
        // looper each round so posted results land. Once the drawable is set, the remaining rounds
        // do nothing.
        repeat(100) {
            if (photo.drawable == null) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        assertNotNull(photo.drawable)
        assertNotNull(activity.findViewById<android.widget.ImageView>(R.id.imgBackground).drawable)

        activity.findViewById<android.view.View>(R.id.btnOther).performClick()
        val send = shared(activity)
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(picture, send.getParcelableExtra(Intent.EXTRA_STREAM))
        // A generic share names no package, so the chooser may offer any matching app.
        assertNull(send.getPackage())
    }

    @Test
    fun installedAppAndEmailGetThePicture() {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val insta = ComponentName(ShareActivity.INSTAGRAM_PACKAGE, "${ShareActivity.INSTAGRAM_PACKAGE}.Share")
        // Registered under the activity's own package constant, so that button finds the app
        // installed.
        pm.addActivityIfNotPresent(insta)
        pm.addIntentFilterForActivity(insta, sendFilter())
        val activity = open()

        activity.findViewById<android.view.View>(R.id.btnInsta).performClick()
        val toInsta = shared(activity)
        assertEquals(ShareActivity.INSTAGRAM_PACKAGE, toInsta.getPackage())
        assertEquals(picture, toInsta.getParcelableExtra(Intent.EXTRA_STREAM))

        activity.findViewById<android.view.View>(R.id.btnEmail).performClick()
        // Email also goes through the chooser, and shared checks that.
        assertEquals(picture, shared(activity).getParcelableExtra(Intent.EXTRA_STREAM))
    }

    @Test
    fun missingAppOffersTheInstallDialog() {
        val activity = open()
        // The package of this button's app is not registered, so the install dialog is expected.
        activity.findViewById<android.view.View>(R.id.btnWhatsapp).performClick()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("WhatsApp is not installed", dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        // The download button closes the dialog and opens the store details page for the app's
        // package.
        dialog.findViewById<TextView>(R.id.btnDownload).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(
            Uri.parse("market://details?id=${ShareActivity.WHATSAPP_PACKAGE}"),
            shadowOf(activity).nextStartedActivity.data
        )
    }

    @Test
    fun homeReturnsToTheHomeScreen() {
        val activity = open()
        activity.findViewById<android.view.View>(R.id.btnHome).performClick()
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        // The flag is tested as a bit, so other flags set on the intent do not matter.
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun rateDialogShowsOnFirstVisitAndNotOnceDismissed() {
        // Turned while the dialog shows: the restored dialog is the only one, and it closes.
        val intent = Intent(RuntimeEnvironment.getApplication(), ShareActivity::class.java).setData(picture)
        // recreate() rebuilds the activity while the dialog shows; exactly one RateFragment must
        // exist afterwards.
        val first = Robolectric.buildActivity(ShareActivity::class.java, intent).setup().recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, first.supportFragmentManager.fragments.filterIsInstance<RateFragment>().size)
        val rate = first.supportFragmentManager.findFragmentByTag(RateFragment::class.java.simpleName) as DialogFragment
        assertTrue(rate.dialog!!.isShowing)

        // This option must dismiss the dialog and remove the fragment; a new visit opened
        // afterwards shows none, so the dismissal outlives the activity.
        rate.requireView().findViewById<TextView>(RateViewIds.RATE_OPTION_SIX).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(first.supportFragmentManager.findFragmentByTag(RateFragment::class.java.simpleName))

        val second = open()
        assertNull(second.supportFragmentManager.findFragmentByTag(RateFragment::class.java.simpleName))
    }

    @Test
    fun rateSendsGoodRatingsToTheStoreAndOthersToFeedback() {
        // Each round pairs a star option with the URI scheme expected: five stars to "market", two
        // stars to "mailto".
        for ((star, expected) in listOf(RateViewIds.RATE_OPTION_FIVE to "market", RateViewIds.RATE_OPTION_TWO to "mailto")) {
            // The rated flag is cleared each round so the dialog shows again.
            AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setRated(false)
            val activity = open()
            val dialog = activity.supportFragmentManager.findFragmentByTag(RateFragment::class.java.simpleName) as DialogFragment
            val page = dialog.childFragmentManager.fragments.single().requireView()
            // The first option in the options row acts as the rate button; pressed before any star
            // is chosen, it must show a prompt and start nothing.
            val rate = page.findViewById<android.view.View>(RateViewIds.RATE_DIALOG_OPTIONS).findViewById<TextView>(RateViewIds.RATE_OPTION_ONE)
            rate.performClick()
            assertEquals("Tap a star first", page.findViewById<TextView>(RateViewIds.RATE_DIALOG_MESSAGE).text.toString())
            assertNull(shadowOf(activity).nextStartedActivity)

            page.findViewById<android.view.View>(RateViewIds.RATE_DIALOG_FEEDBACK).findViewById<TextView>(star).performClick()
            rate.performClick()
            var started = shadowOf(activity).nextStartedActivity
            // The started intent may be a chooser, so the inner intent is taken before its scheme
            // is checked.
            if (started.action == Intent.ACTION_CHOOSER) {
                @Suppress("DEPRECATION")
                started = started.getParcelableExtra(Intent.EXTRA_INTENT)!!
            }
            assertEquals(expected, started.data!!.scheme)
            // Either rating marks the app as rated.
            assertTrue(AppPreferences.getInstance(activity).isRated())
        }
    }
}
