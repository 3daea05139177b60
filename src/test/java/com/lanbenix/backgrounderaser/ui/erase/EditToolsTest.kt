/*
 * Drives the erase screen under Robolectric with native graphics, checking the magic wand, the
 * lasso cutout, edge smoothing and the per-tool guide through real touch events and clicks, then
 * reading pixels back from the drawing view's current bitmap. Each test opens the editor through
 * the shared open helper on a generated PNG, picks a tool with tapTool, acts, and usually ends
 * with undo to show the step can be reversed. The pixel helper maps offsets given in view pixels
 * onto bitmap pixels with one fit scale, so the same offsets work however the picture is scaled on
 * screen. Idling the main looper after each click lets posted UI work finish before the next
 * assertion.
 */
package com.lanbenix.backgrounderaser.ui.erase

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.model.Tool
import com.lanbenix.backgrounderaser.ui.erase.EraseActivityTest.Companion.PICTURE_COLOR
import com.lanbenix.backgrounderaser.ui.erase.EraseActivityTest.Companion.open
import com.lanbenix.backgrounderaser.ui.erase.EraseActivityTest.Companion.writePicture
import com.lanbenix.backgrounderaser.ui.guide.GuideFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
class EditToolsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun magicTapClearsTheTappedColourAreaOnlyAndUndoBringsItBack() {
        // writeHalves gives a 160x120 picture split red and blue at its middle column, so a tap 20
        // view pixels left of centre lands on red.
        val editor = open(Intent(context, EraseActivity::class.java).setData(writeHalves()))
        magicTapLeftHalf(editor)
        // The tapped red area goes fully clear while the blue half is untouched, showing the wand
        // stops at the colour boundary.
        assertEquals(0, Color.alpha(pixel(editor, -20f, 0f)))
        assertEquals(Color.BLUE, pixel(editor, 20f, 0f))

        editor.binding.btnUndo.performClick()
        // Undo brings back the exact red, not just some opaque colour.
        assertEquals(Color.RED, pixel(editor, -20f, 0f))
    }

    @Test
    fun lassoAroundTheMiddleClearsTheOutsideAndKeepsTheInside() {
        // The picture is a single colour, so only the lasso decides which pixels are kept.
        val editor = open(Intent(context, EraseActivity::class.java).setData(writePicture(context)))
        tapTool(editor, Tool.Cutout)
        val crop = editor.binding.cropImageView
        // Choosing Cutout shows the crop view, and the lasso touches below go to it rather than to
        // the drawing view.
        assertEquals(View.VISIBLE, crop.visibility)
        // Checked before the lasso so that the later transparent result at the same point can only
        // come from the lasso.
        assertEquals(PICTURE_COLOR, pixel(editor, 40f, 0f))
        // The lasso traces a square with a half-side of 20 view pixels around the crop view's
        // centre, corner by corner, and lifts at the last corner.
        val x = crop.width / 2f
        val y = crop.height / 2f
        touch(crop, MotionEvent.ACTION_DOWN, x - 20, y - 20)
        touch(crop, MotionEvent.ACTION_MOVE, x + 20, y - 20)
        touch(crop, MotionEvent.ACTION_MOVE, x + 20, y + 20)
        touch(crop, MotionEvent.ACTION_MOVE, x - 20, y + 20)
        touch(crop, MotionEvent.ACTION_UP, x - 20, y + 20)
        // The centre lies inside the square and keeps its colour.
        assertEquals(PICTURE_COLOR, pixel(editor, 0f, 0f))
        // 40 view pixels right of centre is beyond the 20-pixel half-side, so it lies outside the
        // lasso and is cleared.
        assertEquals(0, Color.alpha(pixel(editor, 40f, 0f)))

        editor.binding.btnUndo.performClick()
        assertEquals(PICTURE_COLOR, pixel(editor, 40f, 0f))
    }

    @Test
    fun smoothingLevelSoftensTheHardEdgeAndLevelZeroLeavesItHard() {
        // The wand tap leaves a hard boundary between the cleared red half and the opaque blue
        // half for smoothing to work on.
        val editor = open(Intent(context, EraseActivity::class.java).setData(writeHalves()))
        magicTapLeftHalf(editor)
        tapTool(editor, Tool.Smooth)
        assertEquals(View.VISIBLE, editor.binding.lnSmooth.visibility)
        // Opening the Smooth tool alone leaves the edge hard.
        assertFalse(softEdge(editor))

        editor.binding.btnSmooth3.performClick()
        assertTrue(softEdge(editor))
        // The selected level is shown by its card's background colour, compared against the
        // resource colour.
        val selected = ContextCompat.getColor(context, R.color.smooth_level_selected)
        assertEquals(selected, editor.binding.btnSmooth3.cardBackgroundColor.defaultColor)
        // Level 0 takes the edge back to fully hard.
        editor.binding.btnSmooth0.performClick()
        assertFalse(softEdge(editor))

        // Undo returns to the level-3 state, including the highlight on its button, so the level
        // selection is part of what undo restores.
        editor.binding.btnUndo.performClick()
        assertTrue(softEdge(editor))
        assertEquals(selected, editor.binding.btnSmooth3.cardBackgroundColor.defaultColor)
    }

    @Test
    fun guideOpensForTheSelectedToolAndCloses() {
        val editor = open(Intent(context, EraseActivity::class.java).setData(writePicture(context)))
        tapTool(editor, Tool.Magic)
        editor.binding.btnGuide.performClick()
        // The guide is added through a fragment transaction that only runs once the looper is
        // idled, so the lookup below would otherwise find nothing.
        shadowOf(Looper.getMainLooper()).idle()
        val guide = editor.supportFragmentManager.findFragmentById(R.id.fragmentHost) as GuideFragment
        val root = guide.requireView()
        // The guide's title is the name of the tool chosen before it was opened.
        assertEquals(context.getString(R.string.magic), root.findViewById<TextView>(R.id.tvTitle).text)

        root.findViewById<View>(R.id.btnClose).performClick()
        // Closing removes the guide from the host container altogether.
        assertNull(editor.supportFragmentManager.findFragmentById(R.id.fragmentHost))
    }

    /** Picks Magic and taps 20 px left of the middle. */
    private fun magicTapLeftHalf(editor: EraseActivity) {
        tapTool(editor, Tool.Magic)
        val view = editor.binding.drawingView
        // A DOWN and UP at the same point with no MOVE makes a tap rather than a stroke.
        touch(view, MotionEvent.ACTION_DOWN, view.width / 2f - 20, view.height / 2f)
        touch(view, MotionEvent.ACTION_UP, view.width / 2f - 20, view.height / 2f)
    }

    private fun tapTool(editor: EraseActivity, tool: Tool) {
        val row = editor.binding.rvNavigation
        // Scrolling first makes sure the row at tool.index is laid out;
        // findViewHolderForAdapterPosition returns null for rows that are not, and the !! below
        // would throw.
        row.scrollToPosition(tool.index)
        shadowOf(Looper.getMainLooper()).idle()
        row.findViewHolderForAdapterPosition(tool.index)!!.itemView.performClick()
        // Idling after the click lets the tool switch finish before the caller touches the canvas.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Whether an alpha between 0 and 255 shows on the middle row near the edge the wand left. */
    private fun softEdge(editor: EraseActivity): Boolean {
        val bitmap = editor.binding.drawingView.currentBitmap!!
        // The wand edge sits on the middle column of the bitmap, since the halves picture splits
        // at column 80 of 160.
        val middle = bitmap.width / 2
        // Scans 21 pixels across that column on the middle row; the range 1..254 leaves out both
        // fully clear and fully opaque pixels, so only a blended edge counts.
        return (middle - 10..middle + 10).any { Color.alpha(bitmap.getPixel(it, bitmap.height / 2)) in 1..254 }
    }

    /** The picture's pixel [dx], [dy] view pixels from the middle of the view. */
    private fun pixel(editor: EraseActivity, dx: Float, dy: Float): Int {
        val view = editor.binding.drawingView
        val bitmap = view.currentBitmap!!
        // Bitmap pixels per view pixel, taking the larger ratio because the picture is fitted
        // whole inside the view; with a 320x480 view and a 160x120 bitmap, scale is max(0.5, 0.25)
        // = 0.5, so dx = -20 reads column 80 - 10 = 70.
        val scale = maxOf(bitmap.width.toFloat() / view.width, bitmap.height.toFloat() / view.height)
        // Assumes the bitmap is centred in the view, so view offsets from the middle map to
        // offsets from the bitmap's middle.
        return bitmap.getPixel((bitmap.width / 2 + dx * scale).toInt(), (bitmap.height / 2 + dy * scale).toInt())
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        // Down time and event time are equal and meta state is 0, which is enough for the views to
        // treat each event as a plain touch.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
    }

    /** A picture red on its left half and blue on its right. */
    private fun writeHalves(): Uri {
        val bitmap = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888)
        // The whole bitmap starts blue; the red block below then covers only the left half.
        bitmap.eraseColor(Color.BLUE)
        // With a stride of 80, the array fills columns 0 to 79 of all 120 rows, so red ends at the
        // middle column.
        bitmap.setPixels(IntArray(80 * 120) { Color.RED }, 0, 80, 0, 0, 80, 120)
        val file = File(context.cacheDir, "halves.png")
        // PNG keeps the exact colours, so the pixel assertions can compare against Color.RED and
        // Color.BLUE.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // A file Uri set as intent data is what the editor loads its picture from.
        return Uri.fromFile(file)
    }
}
