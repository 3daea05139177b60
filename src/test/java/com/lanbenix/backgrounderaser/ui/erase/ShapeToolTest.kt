/*
 * Checks the editor's shape tool on a plain 120 by 120 green square. Each test locates the opaque
 * picture inside the drawing view's bitmap, opens the shape panel and picks items from its list.
 * It then reads a pixel near the picture's top-left corner and one at its centre. The tests expect
 * the circle to clear the corner but keep the middle, undo to bring the corner back, and the close
 * button to return to the shape chosen before the panel reopened, while done keeps the choice.
 */
package com.lanbenix.backgrounderaser.ui.erase

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import com.lanbenix.backgrounderaser.model.Tool
import com.lanbenix.backgrounderaser.ui.erase.EraseActivityTest.Companion.open
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShapeToolTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun circleClearsTheCornersKeepsTheMiddleAndUndoBringsThemBack() {
        val editor = open(Intent(context, EraseActivity::class.java).setData(writeSquare()))
        val picture = opaque(editor)
        openShapes(editor)
        chooseShape(editor, CIRCLE)
        // The pixel two in from the corner lies outside the circle, so its alpha must fall to 0.
        assertEquals(0, Color.alpha(corner(editor, picture)))
        assertEquals(Color.GREEN, middle(editor, picture))

        editor.binding.btnUndo.performClick()
        assertEquals(Color.GREEN, corner(editor, picture))
    }

    @Test
    fun closeRestoresTheShapeInForceWhenThePanelOpened() {
        val editor = open(Intent(context, EraseActivity::class.java).setData(writeSquare()))
        val picture = opaque(editor)
        openShapes(editor)
        chooseShape(editor, CIRCLE)
        editor.binding.btnShapeDone.performClick()
        assertEquals(View.GONE, editor.binding.clShape.visibility)

        openShapes(editor)
        // Picking the list's first item while the panel is open is expected to bring the corner's
        // green back as a preview.
        chooseShape(editor, 0)
        assertEquals(Color.GREEN, corner(editor, picture))
        // Close must drop that preview and put back the circle in force when the panel opened, so
        // the corner is clear again.
        editor.binding.btnShapeClose.performClick()
        assertEquals(0, Color.alpha(corner(editor, picture)))
        assertEquals(View.GONE, editor.binding.clShape.visibility)
    }

    private fun openShapes(editor: EraseActivity) {
        editor.selectTool(Tool.Shape.index)
        // Runs posted work so the panel's visibility has settled before it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, editor.binding.clShape.visibility)
    }

    private fun chooseShape(editor: EraseActivity, position: Int) {
        // The holder exists only for a laid-out item; if there is none, the !! fails the test
        // there.
        editor.binding.rvShape.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun corner(editor: EraseActivity, picture: Rect) =
        editor.binding.drawingView.currentBitmap!!.getPixel(picture.left + 2, picture.top + 2)

    private fun middle(editor: EraseActivity, picture: Rect) =
        editor.binding.drawingView.currentBitmap!!.getPixel(picture.centerX(), picture.centerY())

    /** Where the picture lies in the editor's bitmap, inside the clear margin around it. */
    private fun opaque(editor: EraseActivity): Rect {
        val bitmap = editor.binding.drawingView.currentBitmap!!
        // Starts inverted (left=width, right=0), which Rect counts as empty, so union simply takes
        // the first opaque pixel's 1 by 1 box. For example, opaque pixels from (10,10) to
        // (129,129) give Rect(10,10,130,130). With no opaque pixel, the inverted rect comes back
        // unchanged.
        val rect = Rect(bitmap.width, bitmap.height, 0, 0)
        for (x in 0 until bitmap.width) for (y in 0 until bitmap.height) {
            if (Color.alpha(bitmap.getPixel(x, y)) == 0) continue
            rect.union(x, y, x + 1, y + 1)
        }
        return rect
    }

    private fun writeSquare(): Uri {
        val bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888)
        // PNG is lossless, so every pixel reads back exactly as Color.GREEN; the same cache file
        // is written again by each test.
        bitmap.eraseColor(Color.GREEN)
        val file = File(context.cacheDir, "square.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    private companion object {
        /** shape_basic_2, a circle. */
        const val CIRCLE = 2
    }
}
