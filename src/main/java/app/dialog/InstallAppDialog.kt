/*
 * Wraps an AlertDialog built from the dialog_install_app layout, which has cancel, download and
 * second-action buttons, a title, content text and an icon. create() inflates the layout once and
 * gives it to a single Builder. The chained setters then write into that inflated view, so they
 * only take effect on instances made through create(). Each show() detaches the view from any
 * earlier dialog, builds a new AlertDialog from the same builder, and removes the title and window
 * background so the layout draws itself.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.lanbenix.backgrounderaser.R

class InstallAppDialog(context: Context) {
    companion object {
        /**
         * The constructor alone leaves contentView null, which makes every view setter a no-op, so
         * this factory inflates the layout first.
         */
        fun create(context: Context): InstallAppDialog {
            return InstallAppDialog(context).apply {
                setupView()
            }
        }

        private fun InstallAppDialog.setupView() {

            inflateView()
        }
    }

    /**
     *  Fields
     */
    var dialog: AlertDialog? = null
    /**
     * Built with the constructor's context, so setCancelable works even on an instance that was
     * never inflated.
     */
    var builder: AlertDialog.Builder? = AlertDialog.Builder(context)
    var contentView: View? = null
    var isShowing = false
        private set


    /**
     *  Functions
     */

    fun dismiss() {
        // Does nothing until show() has created a dialog. isShowing changes only through this
        // method and show().
        dialog?.let {
            it.dismiss()
            isShowing = false
        }
    }

    private fun inflateView() {
        // Set custom dialogView
        builder?.run {
            // Only the first call inflates the layout. Later calls from show() reuse the same
            // view, which the builder already holds.
            if (contentView == null) {
                contentView =
                    LayoutInflater.from(context)
                        .inflate(R.layout.dialog_install_app, null)
                setView(contentView)
            }

        }

        // A View can have only one parent, so the view must be detached from the previous dialog's
        // hierarchy before the next dialog can attach it.
        contentView?.run {
            if (this.parent != null) {
                (parent as ViewGroup).removeView(contentView)
            }
        }



        // Set Cancel Button
        contentView?.run {
            val btnCancel = findViewById<Button>(R.id.btnCancel)
            // The listener is set again on every inflateView call, so the cancel button stays
            // wired while the view is reused.
            btnCancel?.setOnClickListener { dismiss() }
        }
    }

    /**
     *  Public Use Configurator
     */
    fun setDownloadButton(buttonText: String, onOK: () -> Unit): InstallAppDialog {
        contentView?.run {
            val view = findViewById<Button>(R.id.btnDownload)
            view?.let {
                it.text = buttonText
                /**
                 * Set Click OK Button
                 */
                it.setOnClickListener {
                    // Dismisses before running onOK, so the callback already sees isShowing as
                    // false.
                    dismiss()
                    onOK.invoke()
                }
            }
        }
        return this
    }

    fun setOtherButton(onOther: () -> Unit): InstallAppDialog {

        contentView?.run {
            val view = findViewById<Button>(R.id.btnShareOther)
            view?.let {
                /**
                 * Set Click Other Button
                 */
                it.setOnClickListener {
                    dismiss()
                    onOther.invoke()
                }
            }
        }
        return this
    }

    fun setCancelable(cancelable: Boolean): InstallAppDialog {
        // Applies to the builder, so it affects the dialog created by the next show(), not one
        // already on screen.
        this.builder?.setCancelable(cancelable)
        return this
    }

    fun setContent(content: String): InstallAppDialog {
        val view = contentView?.findViewById<TextView>(R.id.tvContent)
        view?.let {
            it.text = content
        }
        return this
    }


    fun setIcon(icon: Int): InstallAppDialog {
        // An icon of 0 leaves the layout's own image in place.
        if (icon != 0) {
            val view = contentView?.findViewById<ImageView>(R.id.imgIcon)
            view?.let {
                it.setImageResource(icon)
            }
        }
        return this
    }

    fun setTitle(title: String): InstallAppDialog {
        contentView?.run {
            val view = findViewById<TextView>(R.id.tvTitle)
            view?.let {
                it.text = title
            }
        }
        return this
    }


    /**
     * Shows the alert dialog.
     *
     * You should always use this method rather than call [.getDialog] `.show()`.
     */
    fun show() {


        // inflateView runs before the dialog is built, whether or not detaching the view throws a
        // NullPointerException.
        try {
            contentView?.run {
                if (this.parent != null) {
                    (parent as ViewGroup).removeView(contentView)
                }
            }
            inflateView()
        } catch (e: NullPointerException) {
            inflateView()
        }

        // Show Dialog
        dialog =
            builder?.create()

        // Window features must be requested before the dialog adds its content, so the title is
        // removed ahead of show().
        dialog?.also { it.requestWindowFeature(Window.FEATURE_NO_TITLE) }
        // The window spans the full width and fits the layout's height. The transparent window
        // background lets the layout's own background show.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent);
        dialog?.show()
        isShowing = true
    }


}
