/*
 * Wraps an AlertDialog that shows a download's progress bar, status text, icon and one button.
 * Factory.create inflates one content view that every show() reuses: show() detaches it, builds a
 * fresh AlertDialog from the builder and starts it non-cancelable. The status methods then edit
 * views inside that content view, and showFailed and showSuccess make the live dialog cancelable
 * again. Because show() re-runs inflateView, which resets btnOk to plain dismissal,
 * showDownloading must be called after show() for its cancel callback to stay attached.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import com.lanbenix.backgrounderaser.R
import com.bumptech.glide.Glide

class DownloadDialog(val context: Context) {

    var alertDialog: AlertDialog? = null

    var builder: AlertDialog.Builder? = null

    var dialogView: View? = null

    /**
     * Set true at the end of show() and cleared by dismiss() or the dismiss listener, so it also
     * goes false when the user cancels the dialog.
     */
    private var showing = false

    val isShowing: Boolean
        get() = showing

    companion object Factory {

        /**
         * Use this rather than the constructor, because it inflates the view up front; on a bare
         * instance the icon and text setters do nothing until show() inflates.
         */
        fun create(context: Context): DownloadDialog {
            val dialog = DownloadDialog(context)
            dialog.initialize()
            return dialog
        }
    }

    init {
        builder = AlertDialog.Builder(context)
    }

    private fun initialize() {
        inflateView()
    }

    fun dismiss() {
        alertDialog?.let {
            it.dismiss()
            showing = false
        }
    }

    fun inflateView() {
        // Inflate and attach the layout to the builder only once
        builder?.apply {
            // If a view already exists, return@apply leaves apply early, so setView runs only on
            // the first inflation and later calls reuse the same view.
            dialogView?.also { return@apply } ?: run {
                dialogView = LayoutInflater.from(context)
                    .inflate(R.layout.dialog_download, null)
            }
            setView(dialogView)
        }
        // A View can have only one parent, so it is removed from the previous dialog's window
        // before the next AlertDialog from the builder attaches it again.
        dialogView?.let { view ->
            view.parent?.let {
                (it as ViewGroup).removeView(dialogView)
            }
        }
        dialogView?.findViewById<ImageView>(R.id.btnOk)?.let { view ->
            view.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Replaces btnOk's dismiss listener with onCancel, and the callback does not dismiss the
     * dialog itself.
     */
    fun showDownloading(onCancel: () -> Unit) {
        dialogView?.findViewById<TextView>(R.id.tvStatus)?.let { view ->
            view.setText(R.string.downloading_ai_model)
        }
        dialogView?.findViewById<ImageView>(R.id.btnOk)?.let { view ->
            view.isClickable = true
            view.setOnClickListener {
                onCancel.invoke()
            }
        }
    }

    fun resetProgress() {
        dialogView?.findViewById<ProgressBar>(R.id.progressBar)?.let { view ->
            view.progress = 0
        }
        dialogView?.findViewById<TextView>(R.id.tvStatus)?.let { view ->
            view.setText(R.string.downloading)
        }
        dialogView?.findViewById<ImageView>(R.id.btnOk)?.let { view ->
            view.isClickable = true
        }
    }

    fun showFailed() {
        alertDialog?.setCancelable(true)
        dialogView?.findViewById<TextView>(R.id.tvStatus)?.let { view ->
            view.setText(R.string.download_failed)
        }
        dialogView?.findViewById<ImageView>(R.id.btnOk)?.let { view ->
            view.isClickable = true
        }
    }

    fun showSuccess() {
        alertDialog?.setCancelable(true)
        dialogView?.findViewById<TextView>(R.id.tvStatus)?.let { view ->
            view.setText(R.string.download_successfully)
        }
        dialogView?.findViewById<ImageView>(R.id.btnOk)?.let { view ->
            view.isClickable = true
        }
    }

    fun setIcon(@DrawableRes icon: Int): DownloadDialog {
        dialogView?.findViewById<ImageView>(R.id.imgIcon)?.let { view ->
            view.setImageResource(icon)
        }
        return this
    }

    fun loadIcon(url: String): DownloadDialog {
        dialogView?.findViewById<ImageView>(R.id.imgIcon)?.let { view ->
            Glide.with(context.applicationContext).load(url).into(view)
        }
        return this
    }

    /**
     * ProgressBar clamps the value to its min..max range, so out-of-range numbers show as an empty
     * or full bar.
     */
    fun setProgress(progress: Int) {
        dialogView?.findViewById<ProgressBar>(R.id.progressBar)?.let { view ->
            view.progress = progress
        }
    }

    /**
     * Only affects the builder; show() then forces the created dialog to non-cancelable, so this
     * value never takes effect on the shown dialog.
     */
    fun setCancelable(cancelable: Boolean): DownloadDialog {
        builder?.setCancelable(cancelable)
        return this
    }

    fun show() {
        try {
            dialogView?.apply {
                parent?.let {
                    (it as ViewGroup).removeView(dialogView)
                }
            }
            inflateView()
        } catch (e: NullPointerException) {
            inflateView()
        }
        alertDialog = builder?.create()
        alertDialog?.setOnDismissListener { showing = false }
        alertDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        alertDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog?.setCancelable(false)
        alertDialog?.show()
        showing = true
    }
}
