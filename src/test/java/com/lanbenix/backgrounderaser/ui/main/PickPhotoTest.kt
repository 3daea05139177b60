/*
 * Follows a picture from the home screen into the editor. A click on the add-photo tile must ask
 * for an image through ACTION_GET_CONTENT. The test answers that request with a picture written to
 * storage. Home must then start EraseActivity with that same URI, and the editor built from that
 * intent must hold a bitmap.
 */
package com.lanbenix.backgrounderaser.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.ui.erase.EraseActivity
import com.lanbenix.backgrounderaser.ui.erase.EraseActivityTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PickPhotoTest {

    @Test
    fun pictureChosenInSystemPickerOpensEditorWithIt() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<View>(R.id.ly_add_photo).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Takes the request that home started for a result; its intent is the one the result is
        // delivered against.
        val pick = shadowOf(home).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        assertEquals("image/*", pick.intent.type)
        val picture = EraseActivityTest.writePicture(home)
        // Delivers RESULT_OK with the picture's URI as data, as a picker would.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))

        val open = shadowOf(home).nextStartedActivity
        assertEquals(EraseActivity::class.java.name, open.component!!.className)
        assertEquals(picture, open.data)
        // The editor is built from the exact intent that home started.
        val editor = EraseActivityTest.open(open)
        assertNotNull(editor.binding.drawingView.currentBitmap)
    }
}
