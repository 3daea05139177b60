/*
 * Drives the album screen against a test media store. The tests save pictures, open AlbumActivity
 * and act on its grid, selection bar, preview and confirm dialogs. The io scheduler is swapped for
 * trampoline, so loading and deleting run at once on the calling thread. Idling the main looper
 * then brings their results into the adapter before each check. Helpers build on one another:
 * openAlbumWithTwo uses openAlbum, and previewSecond uses both of them and cell.
 */
package com.lanbenix.backgrounderaser.ui.album

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.lanbenix.backgrounderaser.MediaStoreHost
import com.lanbenix.backgrounderaser.MediaStoreHost.Companion.savePicture
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.ui.main.MainActivity
import com.lanbenix.backgrounderaser.ui.share.ShareActivity
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AlbumActivityTest {

    @Before
    fun setUp() {
        // Installed before each test so that savePicture and the activity share the same store.
        MediaStoreHost.install()
        // Trampoline runs io work inline, so no background thread has to be waited for.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    /**
     * The on-disk path of a saved picture, used to check that a delete really removed the file.
     */
    private fun file(name: String) =
        File(android.os.Environment.getExternalStorageDirectory(), "Pictures/BackgroundEraser/$name")

    private fun openAlbum(): AlbumActivity {
        // The activity is set up and made visible so its RecyclerView can be measured and laid out
        // by cell.
        val activity = Robolectric.buildActivity(AlbumActivity::class.java).setup().visible().get()
        idle()
        return activity
    }

    private fun openAlbumWithTwo(): AlbumActivity {
        savePicture("BGEraser_1.png")
        savePicture("BGEraser_2.png")
        return openAlbum()
    }

    private fun previewSecond(): Pair<AlbumActivity, Uri> {
        val activity = openAlbumWithTwo()
        // The URI is captured before the click so it can be compared after the preview deletes or
        // shares it.
        val shown = activity.imageAdapter.images[1]
        cell(activity, 1).performClick()
        idle()
        assertEquals(View.VISIBLE, activity.binding.clPreview.visibility)
        return activity to shown
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun cell(activity: AlbumActivity, position: Int): View {
        val rv = activity.binding.rvImages
        // The grid gets a fixed 1080×1600 layout, so view holders exist for the first positions;
        // the non-null assertion fails if the asked position was not laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1600)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun selectFirstAndAskToDelete(activity: AlbumActivity) {
        // A long click starts selection mode with the first cell selected, which shows the bottom
        // selection bar.
        cell(activity, 0).performLongClick()
        assertEquals(View.VISIBLE, activity.binding.lnBottomSelect.visibility)
        activity.binding.btnDeleteSelect.performClick()
        // Delete from the selection bar only asks for confirmation; nothing is removed until a
        // dialog button is pressed.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun albumTileOpensAlbumListingSavedPicturesOrEmptyState() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<View>(R.id.ly_album).performClick()
        idle()
        // The home tile starts AlbumActivity by component; the started intent is checked but not
        // launched, so the album is opened separately.
        val started = shadowOf(home).nextStartedActivity
        assertEquals(AlbumActivity::class.java.name, started.component!!.className)

        val empty = openAlbum()
        assertEquals(0, empty.imageAdapter.itemCount)
        assertEquals(View.VISIBLE, empty.binding.lnEmpty.visibility)

        val older = savePicture("BGEraser_1.png")
        val newer = savePicture("BGEraser_2.png")
        // other.png lacks the BGEraser_ prefix and is expected to stay out of the album.
        savePicture("other.png")
        val album = openAlbum()
        // The two lists are compared as sets because this test does not fix the order of the
        // images.
        assertEquals(listOf(older, newer).toSet(), album.imageAdapter.images.toSet())
        assertEquals(View.GONE, album.binding.lnEmpty.visibility)
    }

    @Test
    fun confirmedDeleteOfSelectionRemovesItFromListAndStorage() {
        val activity = openAlbumWithTwo()
        val first = activity.imageAdapter.images[0]
        selectFirstAndAskToDelete(activity)

        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnDelete).performClick()
        idle()

        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(1, activity.imageAdapter.itemCount)
        assertFalse(first in activity.imageAdapter.images)
        // Exactly one of the two files remains; which one is not asserted, since the test ties
        // images[0] to no particular file.
        assertEquals(1, listOf("BGEraser_1.png", "BGEraser_2.png").count { file(it).exists() })
    }

    @Test
    fun cancelledDeleteKeepsThePicture() {
        savePicture("BGEraser_1.png")
        val activity = openAlbum()
        selectFirstAndAskToDelete(activity)

        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnCancel).performClick()
        idle()

        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(1, activity.imageAdapter.itemCount)
        assertTrue(file("BGEraser_1.png").exists())
    }

    @Test
    fun previewDeletesThePictureShownAndCloses() {
        val (activity, shown) = previewSecond()

        activity.binding.btnDelete.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        dialog.findViewById<TextView>(R.id.btnDelete).performClick()
        // Idles through one second of main-thread time so delayed steps after the delete also run
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

        // The preview ends INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, activity.binding.clPreview.visibility)
        assertEquals(1, activity.imageAdapter.itemCount)
        assertFalse(shown in activity.imageAdapter.images)
    }

    @Test
    fun shareButtonsOpenShareScreenWithThePicture() {
        val (activity, second) = previewSecond()
        activity.binding.btnShare.performClick()
        val fromPreview = shadowOf(activity).nextStartedActivity
        assertEquals(ShareActivity::class.java.name, fromPreview.component!!.className)
        // The share intent carries the previewed picture's URI as its data.
        assertEquals(second, fromPreview.data)

        activity.onBackPressedDispatcher.onBackPressed()
        // The second share path goes through selection mode in the grid and sends the selected
        // first image.
        cell(activity, 0).performLongClick()
        activity.binding.btnShareSelect.performClick()
        assertEquals(activity.imageAdapter.images[0], shadowOf(activity).nextStartedActivity.data)
    }
}
