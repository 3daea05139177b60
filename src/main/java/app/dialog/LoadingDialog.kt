/*
 * Shows the dialog_loading layout in an AlertDialog that offers only a cancelable setting.
 * Instances made with create() inflate the layout once and give it to one Builder. Each show()
 * detaches that view from any earlier dialog, builds a new AlertDialog from the builder, and
 * removes its title and background before showing it. isShowing follows only this class's show and
 * dismiss calls.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.lanbenix.backgrounderaser.R

class LoadingDialog(context: Context) {
    companion object {
        fun create(context: Context): LoadingDialog {
            return LoadingDialog(context).apply {
                setupView()
            }
        }

        private fun LoadingDialog.setupView() {
            inflateView()
        }

    }

    var dialog: AlertDialog? = null
    var builder: AlertDialog.Builder? = null
    var contentView: View? = null
    var isShowing = false
        private set

    init {
        builder = AlertDialog.Builder(context)
    }

    private fun inflateView() {
        // Set custom dialogView
        builder?.run {
            // Only the first call inflates the layout. show() reuses the same view, which the
            // builder already holds.
            if (contentView == null) {
                contentView =
                    LayoutInflater.from(context).inflate(R.layout.dialog_loading, null)
                setView(contentView)
            }
        }
        contentView?.run {
            // A View can belong to only one parent, and each show() attaches it to a new dialog,
            // so it is detached here first.
            if (this.parent != null) {
                (parent as ViewGroup).removeView(contentView)
            }
        }
    }


    /**
     * Functions
     */

    fun setCancelable(cancelable: Boolean): LoadingDialog {
        builder?.setCancelable(cancelable)
        return this
    }

    fun show() {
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

        dialog?.also { it.requestWindowFeature(Window.FEATURE_NO_TITLE) }
        // The window shrinks to fit the layout in both directions.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent);
        // Asks for the soft keyboard to be shown while this dialog has focus.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        dialog?.show()
        isShowing = true
    }

    fun dismiss() {
        // Does nothing if show() was never called, because dialog stays null until then.
        dialog?.let {
            it.dismiss()
            isShowing = false
        }
    }

}
