/*
 * Runs one scripted session under Robolectric. It creates the manifest's providers and starts the
 * launcher activity. Then, for each tap, it finds a view by id, path or text, acts on it, settles,
 * answers a picker request with the next file and follows a newly started activity. activity is
 * replaced as screens open, so later taps and the final dump use the newest screen. Native
 * graphics mode lets the final draw render real pixels into the PNG.
 */
package com.lanbenix.backgrounderaser

import android.app.Activity
import android.app.Dialog
import android.content.ContentProvider
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.File

/**
 * The start (README): launches the launcher activity under Robolectric as Android would, lets it
 * settle, prints the texts on screen and writes target/start.png. Not part of the test run.
 * -Dstart.tap=id,id... taps those views in turn (by id, or by the whole text a list item shows), as a user
 * would, following the screens they open (id:N taps item N of a list, or moves a slider to N;
 * id=text types the text into that field);
 * -Dstart.pick=FILE,... are the pictures the user picks in turn when a tap opens the system's picker
 * (the last one again for any further pick); id#n taps
 * the item at position n of the list id (or child n of another group), id#n#m goes on inside it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        // Android creates the manifest's content providers at process start; Robolectric does not.
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val info = context.packageManager.resolveActivity(launch, 0)!!.activityInfo
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<android.app.Activity>
        var activity = Robolectric.buildActivity(type, launch).setup().visible().get()
        settle(activity)
        // Blank entries are dropped, so an unset property means no picks.
        val picks = System.getProperty("start.pick", "").split(',').filter { it.isNotBlank() }.toMutableList()
        for (name in System.getProperty("start.tap", "").split(',').filter { it.isNotBlank() }) {
            // Only the first = splits, so search=a=b types a=b into search.
            val (key, text) = name.split('=', limit = 2).let { it[0] to it.getOrNull(1) }
            // id:N and id#n are forms of a view id; a name that is no view id is a list item's whole text.
            val res = activity.resources.getIdentifier(key.split(':', '#')[0], "id", context.packageName)
            // ref keeps any # path: list#1:3 gives ref list#1 and at 3. Text after : that isn't a
            // number throws.
            val (ref, at) = if (res != 0) key.split(':').let { it[0] to it.getOrNull(1)?.toInt() } else key to null
            val path = if (res != 0) ref.split('#') else listOf(key)
            val id = path[0]
            // A view of the dialog on top, if it has one by that name, else of the screen.
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && res != 0 }?.findViewById<View>(res)
            // A text that no shown clickable view matches stops the run at the !!.
            val found = dialog ?: if (res != 0) activity.findViewById<View>(res) else shownWithText(activity.window.decorView, id)!!
            val view = found.item(path.drop(1).map { it.toInt() })
            // Text wins over :N, so field:2=x just types x. :N on a view other than a SeekBar or
            // RecyclerView throws at the cast.
            when {
                text != null -> (view as TextView).text = text
                at == null -> view.performClick()
                view is SeekBar -> view.progress = at
                else -> (view as RecyclerView).findViewHolderForAdapterPosition(at)!!.itemView.performClick()
            }
            settle(activity)
            val screen = shadowOf(activity)
            // Taking the request consumes it; with no picks given, the request goes unanswered.
            screen.nextStartedActivityForResult?.let { pick ->
                val file = File((if (picks.size > 1) picks.removeAt(0) else picks.firstOrNull()) ?: return@let).absoluteFile
                screen.receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
                settle(activity)
            }
            // Follows the first started intent that names a component. Implicit ones before it are
            // discarded, and any after it stay queued.
            generateSequence { screen.nextStartedActivity }.firstOrNull { it.component != null }?.let { next ->
                @Suppress("UNCHECKED_CAST")
                val opened = Class.forName(next.component!!.className) as Class<Activity>
                activity = Robolectric.buildActivity(opened, next).setup().visible().get()
                settle(activity)
            }
            println("Tapped $name")
        }

        val root = activity.window.decorView
        println("Started ${info.name}; on screen (${activity.javaClass.name}):")
        printTexts(root)
        // Only the dialogs of the screen on top: those of screens left behind are out of sight.
        ShadowDialog.getShownDialogs().filter { it.isShowing && it.screen() == activity }.forEach {
            println("Dialog on screen:")
            printTexts(it.window!!.decorView)
        }
        shadowOf(context).latestPopupWindow?.takeIf { it.isShowing }?.let {
            println("Tip on screen:")
            printTexts(it.contentView)
        }
        ShadowLog.getLogs().filter { it.tag == "UMP" || it.tag == "Ads" }.forEach { println("  [${it.tag}] ${it.msg}") }
        // Measured and laid out afresh at 1080 by 1920, whatever size the window had.
        root.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Relative to the working directory; the write fails if target is missing.
        val png = File("target/start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Wrote ${png.absolutePath}")
    }

    /**
     * Lets the main thread and the work it waits for run for a while, drawing the window of [screen]
     * as Android would, since views such as the drawer move only when drawn.
     */
    private fun settle(screen: Activity) = repeat(40) {
        shadowOf(Looper.getMainLooper()).idle()
        val root = screen.window.decorView
        if (root.width > 0 && root.height > 0) root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        Thread.sleep(50)
    }

    /** The clickable view that shows [text] (a list item has no id of its own). */
    private fun shownWithText(view: View, text: String): View? {
        if (!view.isShown) return null
        if (view is TextView && view.text.toString() == text) {
            return generateSequence(view as View) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }
        }
        return (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { shownWithText(group.getChildAt(it), text) } }
    }

    /** The view at [path] under this one: a list's item at each position (scrolled to), another group's child. */
    private fun View.item(path: List<Int>): View = path.fold(this) { view, i ->
        if (view is RecyclerView) {
            view.scrollToPosition(i)
            view.measure(
                View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)
            )
            view.layout(view.left, view.top, view.right, view.bottom)
            view.findViewHolderForAdapterPosition(i)!!.itemView
        } else {
            (view as ViewGroup).getChildAt(i)
        }
    }

    /** The activity that this dialog was opened for. */
    private fun Dialog.screen(): Activity? =
        generateSequence(context) { (it as? ContextWrapper)?.baseContext }.firstNotNullOfOrNull { it as? Activity }

    /**
     * Prints each shown non-blank text indented, depth first; a hidden view's whole branch is
     * skipped.
     */
    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
