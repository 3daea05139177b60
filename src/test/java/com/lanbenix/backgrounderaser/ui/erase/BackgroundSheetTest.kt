/*
 * Exercises the finish step's background sheet in EraseActivity: colours, eyedropper, own photo
 * with crop, and downloadable backgrounds. Each test opens the editor on a two-halves picture
 * through the shared EraseActivityTest helpers. It moves to the finish step and taps cells of the
 * sheet's lists by position. It then checks the chosen background in three places: the finish
 * background image, the view model's backgroundLiveData, and the saved picture. settle idles the
 * main looper in short steps so that lists are laid out before holder looks up cells.
 */
package com.lanbenix.backgrounderaser.ui.erase

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ColorItemBinding
import com.lanbenix.backgrounderaser.adapter.ColorBackgroundAdapter
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.WorkManagerHost
import com.lanbenix.backgrounderaser.model.CloudBackgroundItem
import com.lanbenix.backgrounderaser.model.ColorPickerBackground
import com.lanbenix.backgrounderaser.model.ImageBackground
import com.lanbenix.backgrounderaser.model.OneColorBackground
import com.lanbenix.backgrounderaser.ui.erase.EraseActivityTest.Companion.PICTURE_COLOR
import com.lanbenix.backgrounderaser.ui.erase.EraseActivityTest.Companion.open
import com.lanbenix.backgrounderaser.ui.erase.EraseActivityTest.Companion.savePicture
import com.lanbenix.backgrounderaser.ui.erase.EraseActivityTest.Companion.waitFor
import com.lanbenix.backgrounderaser.util.CloudBackgroundUtils
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackgroundSheetTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // A fresh WorkManager per test, because the editor can enqueue work.
        WorkManagerHost.install(context)
        // On a device there is one Application; here each test has its own, so the view model
        // factory that keeps the first one is dropped and the editor's view model gets this one.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply {
            isAccessible = true
        }.set(null, null)
    }

    @After
    fun clearBucket() {
        // Only the download test sets this property; clearing it after every test keeps other
        // tests off the local bucket.
        System.clearProperty("firebase.storage.bucket")
    }

    @Test
    fun chosenColourFillsTheErasedAreaOfTheSavedPicture() {
        val editor = open(Intent(context, EraseActivity::class.java).setData(picture(PICTURE_COLOR, PICTURE_COLOR)))
        val cutout = editor.binding.drawingView
        val time = SystemClock.uptimeMillis()
        // A stroke from 10 px left of the view centre to 10 px right of it erases a small strip
        // through the middle of the picture.
        for ((action, dx) in listOf(MotionEvent.ACTION_DOWN to -10, MotionEvent.ACTION_MOVE to 10, MotionEvent.ACTION_UP to 10)) {
            cutout.dispatchTouchEvent(MotionEvent.obtain(time, time, action, cutout.width / 2f + dx, cutout.height / 2f, 0))
        }
        editor.binding.btnNext.performClick()
        settle()
        openSheet(editor)
        tapColour(editor, BLACK_POSITION)
        // Done keeps the chosen colour and hides the sheet.
        editor.binding.bottomSheetBackground.btnBackgroundDone.performClick()
        assertEquals(View.GONE, editor.binding.bottomSheetBackground.root.visibility)
        // A square frame widens the picture; the background fills it all.
        editor.binding.btnFinishFrame.performClick()
        settle()
        // The square frame is chosen from the frame toolbar's list and confirmed with Done.
        holder(editor.binding.frameToolbar.rvFrame, SQUARE_FRAME_POSITION).itemView.performClick()
        editor.binding.frameToolbar.btnFrameDone.performClick()
        val shown = (editor.binding.imgFinishBackground.drawable as BitmapDrawable).bitmap
        assertEquals(shown.width, shown.height)

        val saved = savePicture(editor)
        assertEquals(saved.width, saved.height)
        // The erased centre shows black, and a corner pixel is black too, so the background covers
        // the whole square and not only the erased spot.
        assertEquals(Color.BLACK, saved.getPixel(saved.width / 2, saved.height / 2))
        assertEquals(Color.BLACK, saved.getPixel(2, 2))
        // 20 px below the centre lies off the horizontal stroke, so the picture's own colour
        // remains there.
        assertEquals(PICTURE_COLOR, saved.getPixel(saved.width / 2, saved.height / 2 + 20))
    }

    @Test
    fun cancelGoesBackToTheBackgroundChosenBefore() {
        val editor = finishStep(picture(PICTURE_COLOR, PICTURE_COLOR))
        openSheet(editor)
        tapColour(editor, BLACK_POSITION)
        editor.binding.bottomSheetBackground.btnBackgroundDone.performClick()

        openSheet(editor)
        tapColour(editor, WHITE_POSITION)
        // Tapping a colour previews it at once, before Done or Cancel.
        assertEquals(Color.WHITE, backgroundPixel(editor))
        editor.binding.bottomSheetBackground.btnBackgroundCancel.performClick()
        settle()
        // Cancel restores the colour confirmed earlier, both on screen and in the view model.
        assertEquals(Color.BLACK, backgroundPixel(editor))
        assertEquals(Color.BLACK, (editor.vm.backgroundLiveData.value as OneColorBackground).color)
        openSheet(editor)
        // The selection mark in the colour list also moves back to the restored colour.
        assertEquals(View.VISIBLE, colour(editor, BLACK_POSITION).selectView.visibility)
        assertEquals(View.INVISIBLE, colour(editor, WHITE_POSITION).selectView.visibility)

        // With nothing chosen before, cancel leaves no background and the erase pattern shows again.
        val fresh = finishStep(picture(PICTURE_COLOR, PICTURE_COLOR))
        openSheet(fresh)
        tapColour(fresh, WHITE_POSITION)
        fresh.binding.bottomSheetBackground.btnBackgroundCancel.performClick()
        // No background drawable is left, and the erase screen's pattern view is visible again.
        assertEquals(null, fresh.binding.imgFinishBackground.drawable)
        assertEquals(View.VISIBLE, fresh.binding.imgEraseBackground.visibility)
    }

    @Test
    fun eyedropperPicksTheColourOfThePixelUnderTheFinger() {
        // Red left half and blue right half, so the eyedropper's result shows where on the picture
        // it sampled.
        val editor = finishStep(picture(Color.RED, Color.BLUE))
        openSheet(editor)
        tapColour(editor, PICKER_POSITION)
        val picker = editor.binding.colorPickerView
        assertEquals(View.VISIBLE, picker.visibility)
        val time = SystemClock.uptimeMillis()
        // 30% of the width falls in the left, red half; the move to 70% falls in the right, blue
        // half.
        picker.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, picker.width * 0.3f, picker.height / 2f, 0))
        assertEquals(Color.RED, (editor.vm.backgroundLiveData.value as ColorPickerBackground).color)
        picker.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, picker.width * 0.7f, picker.height / 2f, 0))
        assertEquals(Color.BLUE, (editor.vm.backgroundLiveData.value as ColorPickerBackground).color)
        assertEquals(Color.BLUE, backgroundPixel(editor))
        settle()
        // After layout, the picker cell's card shows the picked colour.
        assertEquals(Color.BLUE, colour(editor, PICKER_POSITION).cardColor.cardBackgroundColor.defaultColor)
    }

    @Test
    fun ownPhotoIsCroppedToTheChosenWindow() {
        val editor = finishStep(picture(PICTURE_COLOR, PICTURE_COLOR))
        openSheet(editor)
        tapColour(editor, IMAGE_POSITION)
        val photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        // The photo is 200×100 with green at x below 100 and yellow from x 100.
        for (x in 0 until 200) for (y in 0 until 100) photo.setPixel(x, y, if (x < 100) Color.GREEN else Color.YELLOW)
        val file = File(context.cacheDir, "photo.png")
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The image cell started an activity for a result; the test answers that request with the
        // photo's URI.
        val pick = shadowOf(editor).nextStartedActivityForResult
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val crop = editor.binding.layoutCrop
        // Waits for the crop layout, because the photo is loaded before the crop view shows.
        waitFor { crop.root.takeIf { it.visibility == View.VISIBLE } }
        settle()

        holder(crop.rvFrame, SQUARE_FRAME_POSITION).itemView.performClick()
        crop.btnCropDone.performClick()
        assertEquals(View.GONE, crop.root.visibility)
        val cropped = (editor.vm.backgroundLiveData.value as ImageBackground).bitmap!!
        // A square window on a 200×100 photo is 100×100. Crop x 10 is green and crop x 90 is
        // yellow, which fits a window centred on the photo: photo x 60 and 140.
        assertEquals(100, cropped.width)
        assertEquals(100, cropped.height)
        assertEquals(Color.GREEN, cropped.getPixel(10, 50))
        assertEquals(Color.YELLOW, cropped.getPixel(90, 50))
    }

    @Test
    fun downloadableBackgroundDownloadsFromStorageAndAMissingOneFails() {
        // Builds a local storage layout: a categories.json listing one category, Nature, with two
        // images. Only sea.png exists, both full size and as a thumbnail, so gone.png cannot be
        // downloaded.
        val bucket = File(context.cacheDir, "bucket/background_eraser/background")
        File(bucket, "nature/thumbnails").mkdirs()
        File(bucket, "categories.json").writeText("""[{"name": "Nature", "folder": "nature", "images": ["sea.png", "gone.png"]}]""")
        val sea = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(SEA) }
        for (name in listOf("nature/sea.png", "nature/thumbnails/sea.png")) {
            File(bucket, name).outputStream().use { sea.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Set before the editor opens, so the sheet's category load reads this folder.
        System.setProperty("firebase.storage.bucket", File(context.cacheDir, "bucket").path)

        val editor = finishStep(picture(PICTURE_COLOR, PICTURE_COLOR))
        openSheet(editor)
        val cloud = editor.binding.bottomSheetBackground.lnCloud
        // One category gives two children in the cloud layout: its name label and its list of
        // thumbnails.
        waitFor { if (cloud.childCount == 2) cloud else null }
        settle()
        assertEquals("Nature", (cloud.getChildAt(0) as TextView).text)
        val list = cloud.getChildAt(1) as RecyclerView
        // The first item of the first category, sea.png, which must not be downloaded yet.
        val item = waitFor { editor.vm.categoriesLiveData.value }[0].items[0]
        assertFalse(CloudBackgroundUtils.getInstance().isDownloaded(context, "nature", item))

        holder(list, 0).itemView.performClick()
        // The status text of the download dialog, read after each download attempt.
        val status = editor.downloadDialog.dialogView!!.findViewById<TextView>(R.id.tvStatus)
        // The download is done once the view model's background becomes the cloud item.
        waitFor { editor.vm.backgroundLiveData.value as? CloudBackgroundItem }
        assertTrue(CloudBackgroundUtils.getInstance().isDownloaded(context, "nature", item))
        assertEquals(context.getString(R.string.download_successfully), status.text)
        assertEquals(SEA, backgroundPixel(editor))
        assertTrue(item.isSelected)

        // The second item, gone.png, is missing from the folder, so its download fails.
        holder(list, 1).itemView.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() }
        assertEquals(context.getString(R.string.notification_network), ShadowToast.getTextOfLatestToast())
        assertEquals(context.getString(R.string.download_failed), status.text)
        // After the failure the item no longer counts as downloading, and the earlier background
        // stays on screen.
        assertFalse(editor.vm.categoriesLiveData.value!![0].items[1].isDownloading)
        assertEquals(SEA, backgroundPixel(editor))

        // A downloaded background comes back by its name when a later choice is cancelled.
        editor.downloadDialog.dismiss()
        editor.binding.bottomSheetBackground.btnBackgroundDone.performClick()
        openSheet(editor)
        // Tapping white previews it and deselects the cloud item.
        tapColour(editor, WHITE_POSITION)
        assertFalse(item.isSelected)
        editor.binding.bottomSheetBackground.btnBackgroundCancel.performClick()
        assertEquals(SEA, backgroundPixel(editor))
        // Cancel brings back the confirmed cloud background and marks its item selected again.
        assertTrue(item.isSelected)
    }

    /** Opens the editor on [uri] and goes on to the finish step. */
    private fun finishStep(uri: Uri): EraseActivity {
        val editor = open(Intent(context, EraseActivity::class.java).setData(uri))
        editor.binding.btnNext.performClick()
        settle()
        return editor
    }

    /** A picture whose left half is [left] and right half [right]. */
    private fun picture(left: Int, right: Int): Uri {
        // Every call rewrites the same halves.png, so each opening reads the latest picture.
        val file = File(context.cacheDir, "halves.png")
        val bitmap = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888)
        // The left half is x 0–79 and the right half is x 80–159 of the 160×120 picture.
        for (x in 0 until 160) for (y in 0 until 120) bitmap.setPixel(x, y, if (x < 80) left else right)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    private fun openSheet(editor: EraseActivity) {
        editor.binding.btnFinishBackground.performClick()
        // The sheet must be visible right after the click; settle then lays out its lists.
        assertEquals(View.VISIBLE, editor.binding.bottomSheetBackground.root.visibility)
        settle()
    }

    private fun tapColour(editor: EraseActivity, position: Int) {
        holder(editor.binding.bottomSheetBackground.rvColor, position).itemView.performClick()
        settle()
    }

    private fun holder(list: RecyclerView, position: Int): RecyclerView.ViewHolder =
        list.findViewHolderForAdapterPosition(position)!!

    private fun colour(editor: EraseActivity, position: Int): ColorItemBinding =
        (holder(editor.binding.bottomSheetBackground.rvColor, position) as ColorBackgroundAdapter.ColorBackgroundViewHolder).binding

    private fun backgroundPixel(editor: EraseActivity): Int {
        val bitmap = (editor.binding.imgFinishBackground.drawable as BitmapDrawable).bitmap
        // Samples the centre of the finish background bitmap; tests use it only where the
        // background fills that spot.
        return bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
    }

    /** Lets the main thread lay out and draw a few frames. */
    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

    /**
     * Positions in the sheet's colour list and in the frame lists used above; position 0 is never
     * tapped.
     */
    private companion object {
        const val IMAGE_POSITION = 1
        const val PICKER_POSITION = 2
        const val WHITE_POSITION = 3
        const val BLACK_POSITION = 4
        const val SQUARE_FRAME_POSITION = 2
        val SEA = Color.rgb(20, 140, 160)
    }
}
