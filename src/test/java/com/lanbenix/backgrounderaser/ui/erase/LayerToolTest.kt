/*
 * Drives the erase editor under Robolectric with native graphics to check that a text sticker's
 * layer order decides whether the cut-out picture covers it. The test opens a picture, goes on to
 * the finish step, adds a "Hello" sticker, then moves it down and back up a layer. After each move
 * it checks two things: the saved bitmap and a drawing of the on-screen frame. Both helpers count
 * bright pixels in the same middle window, and every save draws a fresh number from the shared
 * counter.
 */
package com.lanbenix.backgrounderaser.ui.erase

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import com.lanbenix.backgrounderaser.ui.erase.EraseActivityTest.Companion.open
import com.lanbenix.backgrounderaser.ui.erase.EraseActivityTest.Companion.savePicture
import com.lanbenix.backgrounderaser.ui.erase.EraseActivityTest.Companion.writePicture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LayerToolTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Pre-incremented before each save, so the saves are numbered 1, 2, 3 and so on and no two
     * share a number.
     */
    private var saves = 0

    @Test
    fun aStickerMovedBelowTheCutoutIsHiddenByItOnScreenAndInTheSavedPicture() {
        val editor = open(Intent(context, EraseActivity::class.java).setData(writePicture(context)))
        editor.binding.btnNext.performClick()
        idle()
        editor.binding.btnFinishText.performClick()
        editor.binding.layoutText.edtText.setText("Hello")
        editor.binding.layoutText.btnTextDone.performClick()
        idle()
        // The sticker must be visible before any layer change, both in the saved picture and on
        // screen, or the zero checks that follow would prove nothing.
        assertTrue(whiteInTheMiddle(editor) > 10)
        assertTrue(whiteInTheMiddle(shown(editor)) > 10)

        editor.binding.btnLayerDown.performClick()
        // Exactly zero is required: once the sticker lies below the cut-out, not a single white
        // pixel may show through in the window.
        assertEquals(0, whiteInTheMiddle(editor))
        assertEquals(0, whiteInTheMiddle(shown(editor)))
        editor.binding.btnLayerUp.performClick()
        assertTrue(whiteInTheMiddle(editor) > 10)
        assertTrue(whiteInTheMiddle(shown(editor)) > 10)
    }

    /**
     * Drains the main looper three times in a row, so work posted by earlier posted work has also
     * run before anything is checked.
     */
    private fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idle() }

    /** The finish step's picture as the screen shows it. */
    private fun shown(editor: EraseActivity): Bitmap {
        val frame = editor.binding.stickerView.parent as View
        // Draws the sticker view's parent at its laid-out size, so the bitmap holds everything the
        // parent paints, the picture and the stickers together.
        return Bitmap.createBitmap(frame.width, frame.height, Bitmap.Config.ARGB_8888).also { frame.draw(Canvas(it)) }
    }

    /** Saves the picture and counts the white text pixels over the blue picture's middle. */
    private fun whiteInTheMiddle(editor: EraseActivity) = whiteInTheMiddle(savePicture(editor, (++saves).toLong()))

    private fun whiteInTheMiddle(picture: Bitmap): Int {
        // Counts pixels whose red channel is above 200 in a 41 by 17 window, 697 pixels in all,
        // around the centre; for a 400 by 300 picture x runs 180..220 and y runs 142..158.
        return (picture.width / 2 - 20..picture.width / 2 + 20).sumOf { x ->
            (picture.height / 2 - 8..picture.height / 2 + 8).count { y -> Color.red(picture.getPixel(x, y)) > 200 }
        }
    }
}
