/*
 * Drives the text tool on the editor's finish step through its panel buttons, colour lists and raw
 * touch events. finishStep opens a picture and advances, addText types into the panel and returns
 * the newest TextSticker, and click scrolls a list before tapping an item. drag sends down, two
 * moves and up with one timestamp, and tap is a drag that does not move. The tests then check the
 * sticker list, the sticker's paints and colours, its scale, rotation and centre, and the saved
 * picture's pixels.
 */
package com.lanbenix.backgrounderaser.ui.erase

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanbenix.backgrounderaser.ui.erase.EraseActivityTest.Companion.open
import com.lanbenix.backgrounderaser.ui.erase.EraseActivityTest.Companion.savePicture
import com.lanbenix.backgrounderaser.ui.erase.EraseActivityTest.Companion.writePicture
import com.lanbenix.backgrounderaser.util.TextPresets
import com.lanbenix.sticker.TextSticker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextToolTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun doneWithHelloAddsATextStickerThatIsSavedWithThePicture() {
        val editor = finishStep()
        val sticker = addText(editor, "Hello")
        // Done must leave exactly this one sticker in the view and hide the text panel.
        assertEquals(listOf(sticker), editor.binding.stickerView.stickers)
        assertEquals("Hello", sticker.text)
        assertEquals(View.GONE, editor.binding.layoutText.root.visibility)

        val picture = savePicture(editor)
        // The sticker stands in the middle of the picture: white text over the blue picture.
        val textPixels = (picture.width / 2 - 20..picture.width / 2 + 20).sumOf { x ->
            (picture.height / 2 - 8..picture.height / 2 + 8).count { y -> Color.red(picture.getPixel(x, y)) > 200 }
        }
        // More than 10 of the 697 pixels in the window must be bright, which shows the text
        // reached the saved picture.
        assertTrue(textPixels > 10)
    }

    @Test
    fun boldAndAColourReachTheSelectedSticker() {
        val editor = finishStep()
        val sticker = addText(editor, "Hi")
        // Tapping the sticker's mapped centre selects it, and the panel is expected to open for
        // it.
        tap(editor.binding.stickerView, sticker.mappedCenter.x, sticker.mappedCenter.y)
        val panel = editor.binding.layoutText
        assertEquals(View.VISIBLE, panel.root.visibility)
        panel.btnEdit.performClick()
        panel.layoutTextEdit.btnAlign.performClick()
        panel.layoutTextEdit.btnBold.performClick()
        // The text tab's colour list is used next; its item 4 must set the paint to the preset
        // colour at the same index.
        panel.layoutTextEdit.btnText.performClick()
        click(panel.layoutTextEdit.rvTextColor, 4)

        assertTrue(sticker.textPaint.typeface.isBold)
        assertEquals(TextPresets.getTextColors(context)[4].color, sticker.textPaint.color)
    }

    @Test
    fun aStrokeAfterAShadowTakesTheShadowOffTheFill() {
        val editor = finishStep()
        val sticker = addText(editor, "Hi")
        tap(editor.binding.stickerView, sticker.mappedCenter.x, sticker.mappedCenter.y)
        val edit = editor.binding.layoutText.layoutTextEdit
        editor.binding.layoutText.btnEdit.performClick()
        edit.btnShadow.performClick()
        // Shadow item 2 is expected to put a shadow layer on the fill paint.
        click(edit.rvTextShadow, 2)
        assertTrue(sticker.textPaint.hasShadowLayer())

        edit.btnStroke.performClick()
        click(edit.rvTextStroke, 4)
        assertFalse(sticker.textPaint.hasShadowLayer())
        // Choosing stroke item 4 afterwards must move the shadow from the fill paint onto the
        // stroke paint.
        assertTrue(sticker.strokePaint.hasShadowLayer())
    }

    @Test
    fun aTemplateSetsItsColoursOnANewSticker() {
        val editor = finishStep()
        val panel = editor.binding.layoutText
        editor.binding.btnFinishText.performClick()
        panel.edtText.setText("T")
        panel.btnEdit.performClick()
        // The template is chosen before done, so the sticker created on done takes preset 7's
        // text, background and stroke colours.
        click(panel.layoutTextEdit.rvTextTemplate, 7)
        panel.btnTextDone.performClick()

        val template = TextPresets.getTextStickerPresets(context)[7]
        val sticker = editor.binding.stickerView.stickers.single() as TextSticker
        assertEquals(template.textColor, sticker.textColor)
        assertEquals(template.textBackgroundColor, sticker.backgroundColor)
        assertEquals(template.textStrokeColor, sticker.strokeColor)
    }

    @Test
    fun aFingerMovesScalesRotatesAndDeletesTheSticker() {
        val editor = finishStep()
        val view = editor.binding.stickerView
        val sticker = addText(editor, "Hello")
        val centre = sticker.mappedCenter
        // A drag that starts on the centre moves the sticker by (30, 20), within half a pixel.
        drag(view, centre.x, centre.y, centre.x + 30, centre.y + 20)
        assertEquals(centre.x + 30, sticker.mappedCenter.x, 0.5f)
        assertEquals(centre.y + 20, sticker.mappedCenter.y, 0.5f)

        // The bottom-right handle turns the sticker a quarter about its centre and doubles it.
        val moved = sticker.mappedCenter
        val corner = sticker.getMappedBoundPoints()
        // The target is the centre plus twice the handle's offset turned 90 degrees: offset (dx,
        // dy) becomes (-2dy, 2dx). For example, centre (100,100) and corner (140,120) give dx=40
        // and dy=20, so the target is (60,180). That doubles the distance and turns it a quarter.
        drag(view, corner[6], corner[7], moved.x - 2 * (corner[7] - moved.y), moved.y + 2 * (corner[6] - moved.x))
        assertEquals(2f, sticker.scale, 0.01f)
        assertEquals(90f, sticker.rotation, 0.5f)
        // The centre must stay where it was, since the turn is about the centre.
        assertEquals(moved.x, sticker.mappedCenter.x, 0.5f)

        val deleteHandle = sticker.getMappedBoundPoints()
        // A tap on the first mapped point, indices 0 and 1, is expected to remove the sticker.
        tap(view, deleteHandle[0], deleteHandle[1])
        assertEquals(emptyList<Any>(), view.stickers)
        // The removed sticker must also stop being the current one.
        assertNotEquals(sticker, view.currentSticker)
    }

    /** Opens the editor on a picture and goes on to the finish step. */
    private fun finishStep(): EraseActivity {
        val editor = open(Intent(context, EraseActivity::class.java).setData(writePicture(context)))
        editor.binding.btnNext.performClick()
        idle()
        return editor
    }

    /** Types [text] in the text panel and taps done. */
    private fun addText(editor: EraseActivity, text: String): TextSticker {
        editor.binding.btnFinishText.performClick()
        editor.binding.layoutText.edtText.setText(text)
        editor.binding.layoutText.btnTextDone.performClick()
        idle()
        // last() returns the newest sticker when there are several; the cast fails the test if
        // that is not a TextSticker.
        return editor.binding.stickerView.stickers.last() as TextSticker
    }

    private fun click(list: RecyclerView, position: Int) {
        idle()
        // Scrolling first makes the target item laid out, and the idles on both sides let layout
        // run, so the view holder lookup finds it.
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * With equal points, drag sends only down and up, with no move between them.
     */
    private fun tap(view: View, x: Float, y: Float) = drag(view, x, y, x, y)

    private fun drag(view: View, fromX: Float, fromY: Float, toX: Float, toY: Float) {
        val time = SystemClock.uptimeMillis()
        // Every event has the same timestamp. A move halfway along gives the view two movement
        // steps: from (100,100) to (160,140) it sends moves at (130,120) and then (160,140).
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, fromY, 0))
        if (toX != fromX || toY != fromY) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, toX, toY, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, toX, toY, 0))
    }

    /**
     * Three passes, so work posted from within posted work has also run.
     */
    private fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idle() }
}
