/*
 * Wraps an AlertDialog that asks the user to confirm, with OK and Cancel buttons. Factory.create
 * inflates one content view, and show() detaches it and hands it to a new AlertDialog on each
 * call, so setters chained before show() stay in effect. Cancel only dismisses, while setOnOk runs
 * its callback and then dismisses.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.lanbenix.backgrounderaser.R

class ExitDialog(context: Context) {

    var alertDialog: AlertDialog? = null

    var builder: AlertDialog.Builder? = null

    var dialogView: View? = null

    private var showing = false

    val isShowing: Boolean
        get() = showing

    companion object Factory {

        fun create(context: Context): ExitDialog {
            val dialog = ExitDialog(context)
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

    /**
     * The constructor's context is not kept as a property, so `context` here is the builder's own
     * context.
     */
    fun inflateView() {
        // Inflate and attach the layout to the builder only once
        builder?.apply {
            // An existing view makes return@apply skip both inflation and setView, so the builder
            // is given the view only once.
            dialogView?.also { return@apply } ?: run {
                dialogView = LayoutInflater.from(context)
                    .inflate(R.layout.dialog_exit, null)
            }

            setView(dialogView)
        }
        dialogView?.let { view ->
            view.parent?.let {
                (it as ViewGroup).removeView(dialogView)
            }
        }
        // Only btnCancel is rebound here, so re-running this in show() keeps the listener set by
        // setOnOk.
        dialogView?.findViewById<TextView>(R.id.btnCancel)?.let { view ->
            view.setOnClickListener {
                dismiss()
            }
        }
    }

    fun setOnOk(onOk: () -> Unit): ExitDialog {
        dialogView?.findViewById<TextView>(R.id.btnOK)?.let { view ->
            view.setOnClickListener {
                onOk.invoke()
                dismiss()
            }
        }
        return this
    }

    fun setLabel(label: String): ExitDialog {
        dialogView?.findViewById<TextView>(R.id.btnOK)?.let { view ->
            view.text = label
        }
        return this
    }

    /**
     * Applied when show() creates the dialog; unlike the download dialog, show() does not override
     * it afterwards.
     */
    fun setCancelable(cancelable: Boolean): ExitDialog {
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
        // Clears the flag on any dismissal, including a cancel by back press when the dialog is
        // cancelable.
        alertDialog?.setOnDismissListener { showing = false }
        alertDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog?.let { dlg ->
            dlg.window?.apply {
                setLayout(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
        alertDialog?.show()
        showing = true
    }

}
