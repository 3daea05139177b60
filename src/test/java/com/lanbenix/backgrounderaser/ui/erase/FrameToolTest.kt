/*
 * Tests the frame step that sets the canvas ratio on the finish screen: the chosen ratio shapes
 * both the canvas on screen and the saved picture, closing goes back to the ratio in effect when
 * the toolbar was opened, premium frames are refused to a user who is not pro, and the
 * custom-ratio dialog only accepts acceptable input. The constants in the companion object are
 * adapter positions in the frame list. canvasRatio measures the finish content view after idling,
 * and highlighted reads which titles carry the main colour.
 */
package com.lanbenix.backgrounderaser.ui.erase

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.lanbenix.backgrounderaser.MediaStoreHost
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.adapter.FrameAdapter
import com.lanbenix.backgrounderaser.model.Ratio
import com.lanbenix.backgrounderaser.ui.erase.EraseActivityTest.Companion.open
import com.lanbenix.backgrounderaser.ui.erase.EraseActivityTest.Companion.waitFor
import com.lanbenix.backgrounderaser.ui.erase.EraseActivityTest.Companion.writePicture
import com.lanbenix.backgrounderaser.ui.purchase.PurchaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FrameToolTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun chosenRatioShapesTheCanvasAndTheSavedPicture() {
        // Installed first because this test, unlike the others, saves and then reads the picture
        // back through the content resolver.
        MediaStoreHost.install()
        val editor = finishStep()
        editor.binding.btnFinishFrame.performClick()
        // Square is checked as 1.0 and story as 9/16, each saved right after it is chosen.
        for ((position, ratio) in listOf(IG_SQUARE to 1.0, IG_STORY to 9.0 / 16)) {
            tapFrame(editor, position)
            // The canvas has whole-pixel sizes, so the ratio is compared with a tolerance of 0.01.
            assertEquals(ratio, canvasRatio(editor), 0.01)
            editor.binding.btnSave.performClick()
            // The saved picture's Uri is taken from the intent that starts the next screen.
            val saved = waitFor { shadowOf(editor).nextStartedActivity }.data!!
            val picture = context.contentResolver.openInputStream(saved)!!.use { BitmapFactory.decodeStream(it) }
            // The saved picture's ratio is held to a tighter tolerance of 0.005.
            assertEquals(ratio, picture.width.toDouble() / picture.height, 0.005)
        }
    }

    @Test
    fun closeRestoresTheRatioChosenBefore() {
        val editor = finishStep()
        editor.binding.btnFinishFrame.performClick()
        tapFrame(editor, IG_SQUARE)
        // Done keeps the square ratio and hides the toolbar.
        editor.binding.frameToolbar.btnFrameDone.performClick()
        assertEquals(View.GONE, editor.binding.frameToolbar.root.visibility)

        editor.binding.btnFinishFrame.performClick()
        tapFrame(editor, IG_STORY)
        // A premium frame opens the purchase screen for a user who is not pro, and changes nothing.
        tapFrame(editor, YOUTUBE)
        // The premium frame opens the purchase screen, while the ratio stays 9:16 and only the
        // story item is highlighted.
        assertEquals(PurchaseActivity::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)
        assertEquals(Ratio(9.0, 16.0), editor.vm.ratioLiveData.value)
        assertEquals(listOf(IG_STORY), highlighted(editor))

        editor.binding.frameToolbar.btnFrameClose.performClick()
        // Close goes back to the square kept by done, not to whatever ratio the editor started
        // with, and the canvas follows.
        assertEquals(Ratio(1.0, 1.0), editor.vm.ratioLiveData.value)
        assertEquals(1.0, canvasRatio(editor), 0.01)
        assertEquals(View.GONE, editor.binding.frameToolbar.root.visibility)
    }

    @Test
    fun customRatioComesFromTheDialogWithinItsBounds() {
        val editor = finishStep()
        // The ratio before the dialog, to show that refused input leaves it alone.
        val before = editor.vm.ratioLiveData.value
        editor.binding.btnFinishFrame.performClick()
        tapFrame(editor, CUSTOM)
        val dialog = ShadowDialog.getLatestDialog()
        val warning = dialog.findViewById<View>(R.id.tvWarning)
        // Fills both fields, taps OK and idles so any resulting ratio change reaches the canvas.
        fun ok(width: String, height: String) {
            dialog.findViewById<EditText>(R.id.edtWidth).setText(width)
            dialog.findViewById<EditText>(R.id.edtHeight).setText(height)
            dialog.findViewById<View>(R.id.btnOK).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        // An empty height is refused silently: the ratio is unchanged and no warning shows.
        ok("3", "")
        assertEquals(before, editor.vm.ratioLiveData.value)
        assertEquals(View.INVISIBLE, warning.visibility)
        // 3:1 is refused with a visible warning and no change to the ratio.
        ok("3", "1")
        assertEquals(View.VISIBLE, warning.visibility)
        assertEquals(before, editor.vm.ratioLiveData.value)
        // 3:2 is accepted, reshapes the canvas to 1.5 and dismisses the dialog.
        ok("3", "2")
        assertEquals(Ratio(3.0, 2.0), editor.vm.ratioLiveData.value)
        assertEquals(1.5, canvasRatio(editor), 0.01)
        assertFalse(dialog.isShowing)
    }

    private fun finishStep(): EraseActivity {
        val editor = open(Intent(context, EraseActivity::class.java).setData(writePicture(context)))
        editor.binding.btnNext.performClick()
        // Idling lets the finish screen lay out before the frame toolbar is used.
        shadowOf(Looper.getMainLooper()).idle()
        return editor
    }

    private fun tapFrame(editor: EraseActivity, position: Int) {
        val list = editor.binding.frameToolbar.rvFrame
        // Scrolling first lays out the row at position; the !! below throws for a row that is not
        // on screen.
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun highlighted(editor: EraseActivity): List<Int> {
        val list = editor.binding.frameToolbar.rvFrame
        shadowOf(Looper.getMainLooper()).idle()
        val colour = context.getColor(R.color.main_color)
        // Only children currently laid out are checked; a title coloured with main_color marks the
        // highlighted frame.
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) as FrameAdapter.FrameViewHolder }
            .filter { it.binding.tvTitle.currentTextColor == colour }.map { it.bindingAdapterPosition }
    }

    private fun canvasRatio(editor: EraseActivity): Double {
        shadowOf(Looper.getMainLooper()).idle()
        val canvas = editor.binding.rlFinishContent
        // Width over height, measured after idling so any pending layout from a ratio change has
        // run.
        return canvas.width.toDouble() / canvas.height
    }

    private companion object {
        /**
         * Adapter positions in the frame list for the custom, square, story and YouTube frames.
         */
        const val CUSTOM = 1
        const val IG_SQUARE = 2
        const val IG_STORY = 4
        const val YOUTUBE = 5
    }
}
