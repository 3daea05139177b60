/*
 * Tests the erase view model on its own, without the activity: the size, padding and tint of the
 * pattern bitmap, and loading a cloud background from the app's files, falling back to an error
 * message when the file is missing. RxJava's io scheduler is swapped for a trampoline so
 * background work runs on the test thread, and idling the main looper then delivers the LiveData
 * results. tearDown resets the RxJava hooks so the swap does not carry over into other tests.
 */
package com.lanbenix.backgrounderaser.ui.erase

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.model.CloudBackgroundItem
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EraseViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for every test, so each test gets a fresh view model.
     */
    private val vm = EraseViewModel(app)

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun patternBitmapIsPaddedTintedAndFittedToTheTarget() {
        // A 500x400 red origin and a 1080x1080 target, set by hand in place of a loaded picture.
        vm.originBitmap = Bitmap.createBitmap(500, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        vm.originWidth = 500
        vm.originHeight = 400
        vm.targetWidth = 1080
        vm.targetHeight = 1080

        // Padding 20 on each side gives 540x440; the scale is min(1080/540, 1080/440) = 2, so the
        // width fills the target and the height comes to 880.
        val result = vm.createPatternBitmap(vm.originBitmap, 20)!!

        // 540x440 padded, scaled by 2 to fit 1080x1080.
        assertEquals(1080, result.width)
        assertEquals(880, result.height)
        // (10, 10) lies inside the padding, which is 40 pixels wide after scaling, so it stays
        // transparent.
        assertEquals(0, Color.alpha(result.getPixel(10, 10)))
        val inside = result.getPixel(540, 440)
        // The centre is no longer pure red, so the bitmap has been tinted; a tolerance of 3 allows
        // for rounding.
        assertEquals(175f, Color.red(inside).toFloat(), 3f)
        assertEquals(80f, Color.green(inside).toFloat(), 3f)
    }

    @Test
    fun cloudBackgroundComesFromItsDownloadedFileOrEndsInTheErrorMessage() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // The view model looks in filesDir/background/<category>/<name>, so the test writes an 8x6
        // PNG there.
        val dir = File(app.filesDir, "background/nature").apply { mkdirs() }
        FileOutputStream(File(dir, "lake.png")).use {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val item = CloudBackgroundItem("lake.png", "")

        vm.loadCloudBackground(item, "nature")
        shadowOf(Looper.getMainLooper()).idle()
        // The decoded bitmap is stored on the item itself, and the same item object is published
        // as the background.
        assertEquals(8, item.imageBitmap!!.width)
        assertSame(item, vm.backgroundLiveData.value)
        assertEquals("lake.png", vm.backgroundImageName)

        // A file that does not exist posts the error string and leaves the earlier background in
        // place.
        vm.loadCloudBackground(CloudBackgroundItem("gone.png", ""), "nature")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.error), vm.errorLiveData.value)
        assertSame(item, vm.backgroundLiveData.value)
    }
}
