/*
 * Tests the outline step on the finish screen: the width of a one-colour band in the saved
 * picture, that no outline leaves the cut-out unchanged, that closing undoes changes made since
 * opening, that locked items stay locked for a user who is not pro, and the two-colour and
 * colour-picker outlines for a pro user. Every test starts from a picture with an opaque SUBJECT
 * rectangle on a transparent ground, so subjectEdge finds the cut-out's left edge and probes a few
 * pixels to its left land on the band. shown reads the image the finish screen displays, while
 * savePicture reads the PNG the editor wrote. AdsConstant.adsEnabled is a shared global that one
 * test turns on for the pro case.
 */
package com.lanbenix.backgrounderaser.ui.erase

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanbenix.adsmodule.AdsConstant
import com.lanbenix.backgrounderaser.adapter.OutlineAdapter
import com.lanbenix.backgrounderaser.model.OutlineColorPicker
import com.lanbenix.backgrounderaser.model.OutlineOneColor
import com.lanbenix.backgrounderaser.model.OutlineStyle
import com.lanbenix.backgrounderaser.ui.erase.EraseActivityTest.Companion.open
import com.lanbenix.backgrounderaser.ui.erase.EraseActivityTest.Companion.savePicture
import com.lanbenix.backgrounderaser.ui.erase.EraseActivityTest.Companion.waitFor
import com.lanbenix.backgrounderaser.ui.purchase.PurchaseActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EraseOutlineTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // The flag is global and outlives the test, so it is turned off after every test to keep
        // the pro state from reaching other tests.
        AdsConstant.adsEnabled = false
    }

    @Test
    fun oneColorPutsABandOfItsWidthAroundTheSubjectInTheSavedPictureAndNoneLeavesItUntouched() {
        val editor = blackOutline()
        // Done hides the outline toolbar.
        assertEquals(View.GONE, editor.binding.outlineToolbar.root.visibility)

        val picture = savePicture(editor)
        val (x, y) = subjectEdge(editor)
        // Two pixels inside the edge the subject keeps its own colour, so the outline is drawn
        // around it and not over it.
        assertEquals(SUBJECT, picture.getPixel(x + 2, y))
        // With width 12, points 6 and 11 pixels outside the edge are black, while 15 pixels
        // outside lies past the band and stays transparent.
        assertEquals(Color.BLACK, picture.getPixel(x - 6, y))
        assertEquals(Color.BLACK, picture.getPixel(x - 11, y))
        assertEquals(0, Color.alpha(picture.getPixel(x - 15, y)))

        editor.binding.btnFinishOutline.performClick()
        // Style 0 is treated as no outline; the shown image then matches the cut-out pixel for
        // pixel.
        pick(editor, style = 0)
        assertTrue(shown(editor).sameAs(editor.binding.drawingView.currentBitmap))
    }

    @Test
    fun closeAfterAChangeRestoresTheEarlierOutline() {
        val editor = blackOutline()

        editor.binding.btnFinishOutline.performClick()
        // Colour 1 and width 30 are changes that close is expected to throw away.
        pick(editor, color = 1)
        editor.binding.sbOutlineStroke.progress = 30
        editor.binding.outlineToolbar.btnOutlineClose.performClick()

        // Colour, style, width and the selected colour position all return to what done kept in
        // blackOutline.
        assertEquals(Color.BLACK, (editor.vm.outlineColorLiveData.value as OutlineOneColor).color)
        assertEquals(OutlineStyle.ONE_COLOR, editor.vm.outlineStyle)
        assertEquals(12, editor.vm.outlineWidth)
        assertEquals(2, editor.outlineOneColorAdapter.getSelectedPosition())
        val (x, y) = subjectEdge(editor)
        assertEquals(Color.BLACK, shown(editor).getPixel(x - 6, y))
        // 20 pixels out would fall inside a 30-pixel band, so transparency there shows the shown
        // image went back to width 12.
        assertEquals(0, Color.alpha(shown(editor).getPixel(x - 20, y)))
    }

    @Test
    fun lockedItemsTappedByAUserWhoIsNotProKeepTheSelectionAndAskForThePurchaseScreen() {
        val editor = finishStep()
        val styles = editor.binding.outlineToolbar.rvOutline
        // Style 2 carries the pro badge.
        assertEquals(View.VISIBLE, item(styles, 2).findViewById<View>(com.lanbenix.backgrounderaser.R.id.imgPro).visibility)
        item(styles, 2).performClick()
        // The tap opens the purchase screen, while the selected style in both the list and the
        // view model stays NONE.
        assertEquals(PurchaseActivity::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)
        assertEquals(OutlineStyle.NONE, (styles.adapter as OutlineAdapter).getSelectedOutline()!!.outlineStyle)
        assertEquals(OutlineStyle.NONE, editor.vm.outlineStyle)

        // Style 1 opens the one-colour list, in which colour 0 is also locked for this user.
        pick(editor, style = 1, color = 0)
        assertEquals(PurchaseActivity::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)
        // The colour selection stays on position 1 and the picker that colour 0 would show stays
        // hidden.
        assertEquals(1, editor.outlineOneColorAdapter.getSelectedPosition())
        assertEquals(View.GONE, editor.binding.colorPickerView.visibility)
    }

    @Test
    fun aProUserGetsTwoBandsAndThePickersColour() {
        AdsConstant.adsEnabled = true
        val editor = finishStep()
        // Style 3 gives two bands: white right next to the subject and black further out.
        pick(editor, style = 3)
        val (x, y) = subjectEdge(editor)
        assertEquals(Color.WHITE, shown(editor).getPixel(x - 2, y))
        assertEquals(Color.BLACK, shown(editor).getPixel(x - 9, y))

        // For a pro user colour 0 of the one-colour list opens the colour picker instead of the
        // purchase screen.
        pick(editor, style = 1, color = 0)
        val picker = editor.binding.colorPickerView
        assertEquals(View.VISIBLE, picker.visibility)
        // The picker has zero width until it is laid out, and a touch at its centre needs real
        // sizes.
        waitFor { picker.width.takeIf { it > 0 } }
        val time = SystemClock.uptimeMillis()
        picker.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, picker.width / 2f, picker.height / 2f, 0))
        // The colour taken from a touch at the picker's centre is expected to be SUBJECT, and the
        // band on the shown image turns that colour.
        assertEquals(SUBJECT, (editor.vm.outlineColorLiveData.value as OutlineColorPicker).color)
        assertEquals(SUBJECT, shown(editor).getPixel(x - 6, y))
    }

    /** Opens the editor on a picture with a subject on a clear ground, then its outline toolbar. */
    private fun finishStep(): EraseActivity {
        val file = File(context.cacheDir, "subject.png")
        val bitmap = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888)
        // An 80x60 rectangle from (40, 30) to (119, 89); the rest of a new bitmap is already
        // transparent, so the cut-out needs no erasing.
        for (x in 40 until 120) for (y in 30 until 90) bitmap.setPixel(x, y, SUBJECT)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val editor = open(Intent(context, EraseActivity::class.java).setData(Uri.fromFile(file)))
        // Next opens the finish screen, and the outline button there opens the outline toolbar.
        editor.binding.btnNext.performClick()
        editor.binding.btnFinishOutline.performClick()
        return editor
    }

    /** A black one-colour outline 12 pixels wide, kept with done. */
    private fun blackOutline(): EraseActivity {
        val editor = finishStep()
        // Style 1 with colour 2 is the black one-colour outline, as the assertions on the view
        // model confirm.
        pick(editor, style = 1, color = 2)
        // The seek bar's progress is taken as the outline width in pixels; the view model reports
        // 12 afterwards.
        editor.binding.sbOutlineStroke.progress = 12
        editor.binding.outlineToolbar.btnOutlineDone.performClick()
        return editor
    }

    /** Taps a style and then a colour of the list shown, as a user would. */
    private fun pick(editor: EraseActivity, style: Int? = null, color: Int? = null) {
        val toolbar = editor.binding.outlineToolbar
        style?.let { item(toolbar.rvOutline, it).performClick() }
        val list = listOf(toolbar.rvOutlineOneColor, toolbar.rvOutlineNeonColor, toolbar.rvOutlineTwoColor)
        // Tapping a style decides which of the three colour lists shows, so the colour is picked
        // from whichever list is visible; first throws if none is.
        color?.let { item(list.first { it.visibility == View.VISIBLE }, it).performClick() }
    }

    private fun item(list: RecyclerView, position: Int): View =
        waitFor { list.findViewHolderForAdapterPosition(position) }.itemView

    private fun shown(editor: EraseActivity): Bitmap =
        (editor.binding.imgStickerBackground.drawable as BitmapDrawable).bitmap

    /** The subject's left edge on its middle row, in the cut-out's pixels. */
    private fun subjectEdge(editor: EraseActivity): Pair<Int, Int> {
        val cutout = editor.binding.drawingView.currentBitmap!!
        val y = cutout.height / 2
        // The first column on the middle row whose alpha is at least 128, so half-transparent edge
        // pixels count as background.
        return (0 until cutout.width).first { Color.alpha(cutout.getPixel(it, y)) >= 128 } to y
    }

    private companion object {
        /**
         * Opaque and distinct from black, white and transparent, so band pixels and subject pixels
         * cannot be confused.
         */
        val SUBJECT = Color.rgb(200, 40, 60)
    }
}
