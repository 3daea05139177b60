/*
 * Runs the editor's automatic background removal end to end with the model served from a local
 * folder. The firebase.storage.bucket property points storage at that folder, and the download
 * runs as WorkManager work on the test thread. Each test writes a picture with a flat border
 * around a subject and opens EraseActivity on it. It then waits for undo to enable (removal done)
 * or for the no-AI dialog with Continue or Retry (removal failed). Pixels are read back through
 * the editor's margin with pixel.
 */
package com.lanbenix.backgrounderaser.ui.erase

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.lanbenix.backgrounderaser.R
import androidx.work.WorkManager
import com.lanbenix.backgrounderaser.WorkManagerHost
import com.lanbenix.backgrounderaser.util.downloadmodelutil.DownloadModelWorker
import com.lanbenix.backgrounderaser.ui.erase.EraseActivityTest.Companion.waitFor
import eventbus.ModelAutoBgEvent
import eventbus.RxBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AutoBackgroundRemoverTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val bucket = File(context.cacheDir, "bucket").apply { mkdirs() }
    /**
     * serveModel places the model under this path inside the bucket; tests that skip serveModel
     * see it as absent.
     */
    private val model = File(bucket, "background_eraser/model/hrnet_w18.nb")

    init {
        // Set in init, so the property points at this instance's bucket before any test opens the
        // editor.
        System.setProperty("firebase.storage.bucket", bucket.path)
    }

    @After
    fun clearBucket() {
        System.clearProperty("firebase.storage.bucket")
    }

    @Test
    fun servedModelClearsTheFlatBorderKeepsTheSubjectAndUndoBringsItBack() {
        serveModel()
        val editor = open()
        // takeIf turns a disabled undo button into null, so waitFor keeps waiting until the
        // removal has been applied.
        waitFor { editor.binding.btnUndo.isEnabled.takeIf { it } }

        // With the 200×160 picture, (0.1, 0.1) is pixel (20, 16) and (0.9, 0.5) is (180, 80), both
        // border; (0.5, 0.5) is (100, 80) and (0.5, 0.97) is (100, 155), both inside the subject
        // at x 60–139 and y 40–159.
        assertEquals(0, Color.alpha(pixel(editor, 0.1f, 0.1f)))
        assertEquals(0, Color.alpha(pixel(editor, 0.9f, 0.5f)))
        assertEquals(SUBJECT, pixel(editor, 0.5f, 0.5f))
        assertEquals(SUBJECT, pixel(editor, 0.5f, 0.97f))
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.isShowing)
        assertFalse(editor.downloadDialog.isShowing)

        editor.binding.btnUndo.performClick()
        assertEquals(BORDER, pixel(editor, 0.1f, 0.1f))
    }

    @Test
    fun downloadDialogReachesHundredAndSuccess() {
        serveModel()
        val progress = ArrayList<Int>()
        // Collects every progress value the download announces on the bus until the subscription
        // is disposed.
        val events = RxBus.listen(ModelAutoBgEvent::class.java).subscribe {
            if (it is ModelAutoBgEvent.ModelAutoBgDownloading) progress.add(it.progress)
        }
        val editor = open()
        waitFor { editor.binding.btnUndo.isEnabled.takeIf { it } }
        events.dispose()

        val dialog = editor.downloadDialog.dialogView!!
        assertEquals(100, dialog.findViewById<ProgressBar>(R.id.progressBar).progress)
        assertEquals(context.getString(R.string.download_successfully), dialog.findViewById<TextView>(R.id.tvStatus).text)
        assertTrue(progress.size > 1)
        // Progress must have more than one step, never go down and end at 100.
        assertEquals(progress.sorted(), progress)
        assertEquals(100, progress.last())
    }

    @Test
    fun absentModelFailsIntoNoAiDialogAndContinueLeavesThePicture() {
        val editor = open()
        // The no-AI dialog is told apart from other dialogs by its Continue button.
        val noAi = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.btnContinue) != null } }
        assertFalse(editor.downloadDialog.isShowing)

        noAi.findViewById<View>(R.id.btnContinue).performClick()
        assertFalse(noAi.isShowing)
        assertEquals(BORDER, pixel(editor, 0.1f, 0.1f))
        // Continue leaves the picture as loaded, so there is nothing to undo.
        assertFalse(editor.binding.btnUndo.isEnabled)
    }

    @Test
    fun retryAfterAFailedDownloadDownloadsAgain() {
        val editor = open()
        val noAi = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.btnRetry) != null } }
        // The model is served only after the first download has failed, so only the retry can
        // succeed.
        serveModel()

        noAi.findViewById<View>(R.id.btnRetry).performClick()
        waitFor { editor.binding.btnUndo.isEnabled.takeIf { it } }
        assertEquals(0, Color.alpha(pixel(editor, 0.1f, 0.1f)))
    }

    /** Opens the editor on [writePicture] and waits until the picture shows. */
    private fun open(): EraseActivity {
        // A fresh WorkManager per opening, so earlier work does not linger into this editor.
        WorkManagerHost.install(context)
        val intent = Intent(context, EraseActivity::class.java).setData(writePicture())
        val editor = Robolectric.buildActivity(EraseActivity::class.java, intent).setup().visible().get()
        waitFor { editor.binding.drawingView.currentBitmap }
        return editor
    }

    @Test
    fun withoutNetworkNoAiDialogShowsAndNothingIsDownloaded() {
        serveModel()
        val network = context.getSystemService(ConnectivityManager::class.java)
        // A null active network makes the device look offline.
        shadowOf(network).setActiveNetworkInfo(null)
        open()
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.btnContinue) != null } }
        // Offline, the editor shows the no-AI dialog without enqueuing any work under the download
        // tag.
        assertTrue(WorkManager.getInstance(context).getWorkInfosByTag(DownloadModelWorker.WORKER_TAG).get().isEmpty())
    }

    /** Places a model file of several read buffers in the bucket. */
    private fun serveModel() {
        model.parentFile!!.mkdirs()
        model.writeBytes(ByteArray(300_000) { it.toByte() })
    }

    /** A picture of a flat border colour around a differently coloured subject standing on its bottom edge. */
    private fun writePicture(): Uri {
        val bitmap = Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(BORDER)
        // The subject spans x 60–139 and y 40–159, so it touches the bottom edge but no other
        // edge.
        for (x in 60 until 140) for (y in 40 until 160) bitmap.setPixel(x, y, SUBJECT)
        val file = File(context.cacheDir, "subject.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** The drawing view's pixel at a fraction of the picture, inside the editor's (scaled) transparent margin. */
    private fun pixel(editor: EraseActivity, fx: Float, fy: Float): Int {
        val bitmap = editor.binding.drawingView.currentBitmap!!
        // The margin is taken as 50 px on each side of the original width, scaled to the drawn
        // bitmap. For example, an origin width of 200 and a bitmap 300 wide give an inset of 50,
        // and fx 0.1 then maps to x = 50 + 200 × 0.1 = 70.
        val inset = 50f * bitmap.width / (editor.vm.originWidth + 100)
        // The same inset is used vertically, which assumes equal scaling on both axes.
        return bitmap.getPixel((inset + (bitmap.width - 2 * inset) * fx).toInt(), (inset + (bitmap.height - 2 * inset) * fy).toInt())
    }

    private companion object {
        val BORDER = Color.rgb(40, 180, 60)
        val SUBJECT = Color.rgb(200, 30, 40)
    }
}
