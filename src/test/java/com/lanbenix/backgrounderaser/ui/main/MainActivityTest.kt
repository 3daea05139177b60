/*
 * Starts the home activity under Robolectric and checks that its body fragment is FragmentMain1
 * and that the add-photo tile raises the view model's add-photo event once. A second test sends
 * back through the dispatcher and expects an exit dialog whose OK button finishes the activity.
 */
package com.lanbenix.backgrounderaser.ui.main

import android.os.Looper
import android.widget.TextView
import com.lanbenix.backgrounderaser.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startsOnHomeBodyAndAddPhotoTileRaisesEvent() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val body = activity.supportFragmentManager.findFragmentById(R.id.fr_main)
        assertTrue(body is FragmentMain1)

        var raised = 0
        activity.vm.getAddPhotoEvent().observe(activity) { raised++ }
        // The count is read after observing, so only the click itself must add exactly one more
        // event.
        val before = raised
        activity.findViewById<android.view.View>(R.id.ly_add_photo).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before + 1, raised)
    }

    @Test
    fun backShowsExitDialogAndOkFinishes() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.onBackPressedDispatcher.onBackPressed()
        // The dialog is taken from Robolectric's record of the newest dialog shown.
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(R.id.btnOK).performClick()
        assertTrue(activity.isFinishing)
    }
}
