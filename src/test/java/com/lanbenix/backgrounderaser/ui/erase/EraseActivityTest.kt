/*
 * Exercises the erase screen end to end: eraser strokes with undo and redo, the brush offset, the
 * preview panel, the back confirmation, the repair tool, saving to the media store and the path
 * taken when the picture cannot be read. The companion object holds helpers that the other editor
 * tests import: writePicture makes the input PNG, open launches the activity and waits for the
 * picture to load, savePicture captures what the editor writes through Robolectric's content
 * resolver shadow, and waitFor polls the main looper. Pixels are read from
 * drawingView.currentBitmap, and the stroke and centre helpers depend on a stroke through the
 * view's middle passing the bitmap's centre pixel.
 */
package com.lanbenix.backgrounderaser.ui.erase

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.WorkManagerHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EraseActivityTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun eraseStrokeClearsPixelsAndUndoRedoStepThroughIt() {
        val editor = open(Intent(context, EraseActivity::class.java).setData(writePicture(context)))
        val view = editor.binding.drawingView
        stroke(view)
        // A stroke through the middle clears the centre pixel and makes undo available.
        assertEquals(0, Color.alpha(centre(editor)))
        assertTrue(editor.binding.btnUndo.isEnabled)

        editor.binding.btnUndo.performClick()
        // Undo restores the exact original colour; redo then clears it again.
        assertEquals(PICTURE_COLOR, centre(editor))
        editor.binding.btnRedo.performClick()
        assertEquals(0, Color.alpha(centre(editor)))

        // A new stroke after an undo drops what could have been redone.
        editor.binding.btnUndo.performClick()
        stroke(view, 0f)
        // Only the redo history is checked here, not the pixels.
        assertFalse(editor.binding.btnRedo.isEnabled)
    }

    @Test
    fun offsetMovesTheBrushAboveTheFinger() {
        val editor = open(Intent(context, EraseActivity::class.java).setData(writePicture(context)))
        // Setting progress directly updates the value label, as the next assertion shows, without
        // any touch on the seek bar.
        editor.binding.sbOffset.progress = 40
        assertEquals("40", editor.binding.tvOffsetValue.text)
        val view = editor.binding.drawingView
        // The seek bar value is multiplied by the display density to turn it into view pixels, the
        // unit the stroke helper takes.
        val offset = 40 * context.resources.displayMetrics.density
        // The finger moves 40 density-scaled pixels below the middle, yet the centre is cleared,
        // so the brush is drawn that far above the finger.
        stroke(view, offset)
        assertEquals(0, Color.alpha(centre(editor)))
        val bitmap = view.currentBitmap!!
        val scale = maxOf(bitmap.width.toFloat() / view.width, bitmap.height.toFloat() / view.height)
        // The row under the finger itself keeps its colour; offset * scale turns the view offset
        // into bitmap rows.
        assertEquals(PICTURE_COLOR, bitmap.getPixel(bitmap.width / 2, (bitmap.height / 2 + offset * scale).toInt()))
    }

    @Test
    fun previewShowsTheCutOutUntilClosed() {
        val editor = open(Intent(context, EraseActivity::class.java).setData(writePicture(context)))
        editor.binding.btnPreview.performClick()
        assertEquals(View.VISIBLE, editor.binding.clPreview.visibility)
        // A drawable on the preview image shows the cut-out was handed to it, not just that the
        // panel was made visible.
        assertTrue(editor.binding.imgPreview.drawable != null)
        editor.binding.btnClosePreview.performClick()
        assertEquals(View.GONE, editor.binding.clPreview.visibility)
    }

    @Test
    fun backAsksBeforeLeaving() {
        val editor = open(Intent(context, EraseActivity::class.java).setData(writePicture(context)))
        // Back goes through the dispatcher, and the activity shows a dialog instead of finishing
        // at once.
        editor.onBackPressedDispatcher.onBackPressed()
        assertFalse(editor.isFinishing)
        // The latest dialog shown is the confirmation, and its OK button is what lets the activity
        // finish.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOK).performClick()
        assertTrue(editor.isFinishing)
    }

    @Test
    fun repairPaintsErasedPixelsBack() {
        val editor = open(Intent(context, EraseActivity::class.java).setData(writePicture(context)))
        stroke(editor.binding.drawingView)
        // The navigation row at adapter position 1 is tapped directly, without scrolling, since it
        // is on screen from the start.
        editor.binding.rvNavigation.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // A second stroke along the same path paints the erased pixels back with the original
        // colour.
        stroke(editor.binding.drawingView)
        assertEquals(PICTURE_COLOR, centre(editor))
    }

    @Test
    fun saveWritesPngWithErasedAreaTransparentAndOpensShare() {
        val editor = open(Intent(context, EraseActivity::class.java).setData(writePicture(context)))
        stroke(editor.binding.drawingView)
        val resolver = shadowOf(context.contentResolver)
        // With the next id set to 0, the editor's insert gets id 1, which matches the saved Uri
        // built below.
        resolver.setNextDatabaseIdForInserts(0)
        val saved = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)
        val png = ByteArrayOutputStream()
        // Bytes the editor writes to that Uri go into png, so the saved picture can be decoded
        // here.
        resolver.registerOutputStream(saved, png)

        // Next shows the finish panel, where the save button lives.
        editor.binding.btnNext.performClick()
        assertEquals(View.VISIBLE, editor.binding.clFinish.visibility)
        editor.binding.btnSave.performClick()
        // Saving finishes asynchronously, so the test polls until the share screen has been
        // started.
        val share = waitFor { shadowOf(editor).nextStartedActivity }
        assertEquals("com.lanbenix.backgrounderaser.ui.share.ShareActivity", share.component!!.className)
        // The share screen receives the media store Uri of the saved picture as its data.
        assertEquals(saved, share.data)

        val picture = BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size())
        val cutout = editor.binding.drawingView.currentBitmap!!
        // The saved PNG keeps the width of the cut-out bitmap.
        assertEquals(cutout.width, picture.width)
        assertEquals(0, Color.alpha(picture.getPixel(picture.width / 2, picture.height / 2)))
        // 20 picture pixels below the horizontal stroke is still the original colour, so only the
        // stroked area is clear.
        assertEquals(PICTURE_COLOR, picture.getPixel(picture.width / 2, picture.height / 2 + 20))
    }

    @Test
    fun unreadablePictureEndsInErrorMessage() {
        // Built without visible(), because the picture never loads and open would wait for a
        // bitmap that never arrives.
        val editor = Robolectric.buildActivity(
            EraseActivity::class.java,
            Intent(context, EraseActivity::class.java).setData(Uri.fromFile(File(context.cacheDir, "missing.png")))
        ).setup().get()
        // Loading fails asynchronously; the toast text is null until the error message has been
        // shown.
        waitFor { ShadowToast.getTextOfLatestToast() }
        assertEquals(context.getString(R.string.error), ShadowToast.getTextOfLatestToast())
        assertNull(editor.binding.drawingView.currentBitmap)
        // The loading flag is cleared even though loading failed.
        assertEquals(false, editor.vm.loading.value)
    }

    private fun centre(editor: EraseActivity): Int {
        val bitmap = editor.binding.drawingView.currentBitmap!!
        return bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
    }

    /** A short horizontal finger stroke [below] the middle of [view]. */
    private fun stroke(view: View, below: Float = 0f) {
        // Coordinates are in view pixels; below shifts the whole stroke down from the middle.
        val x = view.width / 2f
        val y = view.height / 2f + below
        val time = SystemClock.uptimeMillis()
        // All three events share one timestamp and run 20 view pixels from left to right through
        // the middle.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x - 10, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x + 10, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x + 10, y, 0))
    }

    companion object {
        /**
         * An opaque colour, so a kept pixel differs from an erased one both in alpha and in exact
         * value.
         */
        val PICTURE_COLOR = Color.rgb(30, 90, 200)

        /** Writes an opaque one-colour PNG, as if it were on the phone, and gives its Uri. */
        fun writePicture(context: Context): Uri {
            // A fixed name in the cache directory, so each call overwrites the previous picture.
            val file = File(context.cacheDir, "picture.png")
            val bitmap = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(PICTURE_COLOR)
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return Uri.fromFile(file)
        }

        /** Opens the editor on [intent] and waits until its picture shows. */
        fun open(intent: Intent): EraseActivity {
            // Installed before the activity is built, as every editor test that uses this helper
            // needs it in place.
            WorkManagerHost.install(RuntimeEnvironment.getApplication())
            // setup() runs the activity through create, start and resume; visible() attaches its
            // window so the views are laid out and have the sizes the pixel helpers divide by.
            val editor = Robolectric.buildActivity(EraseActivity::class.java, intent).setup().visible().get()
            // The picture loads asynchronously; the bitmap stays null until it has been decoded
            // and shown.
            waitFor { editor.binding.drawingView.currentBitmap }
            assertEquals(false, editor.vm.loading.value)
            return editor
        }

        /** Taps save, as the media store's row [id], and gives the picture that the editor wrote and closed. */
        fun savePicture(editor: EraseActivity, id: Long = 1): Bitmap {
            val resolver = shadowOf(RuntimeEnvironment.getApplication().contentResolver)
            // The shadow hands out the given id plus one on the next insert, so id - 1 makes the
            // editor's row get exactly id, with the default 1 giving 0.
            resolver.setNextDatabaseIdForInserts((id - 1).toInt())
            var closed = false
            // Overriding close records whether the editor closed its stream; the bytes stay
            // readable afterwards because nothing is discarded on close.
            val png = object : ByteArrayOutputStream() {
                override fun close() {
                    closed = true
                }
            }
            resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), png)
            editor.binding.btnSave.performClick()
            // The share screen starting marks the end of saving, after which the stream must
            // already be closed.
            waitFor { shadowOf(editor).nextStartedActivity }
            assertTrue(closed)
            return BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size())
        }

        fun <T> waitFor(value: () -> T?): T {
            // Up to 500 rounds of idling the main looper and sleeping 10 ms, about five seconds in
            // all; the sleep gives background threads time to post their results.
            repeat(500) {
                shadowOf(Looper.getMainLooper()).idle()
                // return exits waitFor itself from inside the inline repeat and let, handing back
                // the first non-null value.
                value()?.let { return it }
                Thread.sleep(10)
            }
            // Fails the test instead of hanging when the value never appears.
            throw AssertionError("timed out")
        }
    }
}
