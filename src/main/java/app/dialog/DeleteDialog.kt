/*
 * Wraps an AlertDialog around one delete layout that is inflated once and reused. create()
 * inflates the view so the setters can reach its text and buttons. show() then builds a new
 * AlertDialog from the same builder each time. The private showing flag is set by show() and
 * cleared by dismiss() or the dialog's dismiss listener.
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

class DeleteDialog constructor(context: Context) {
	private var showing: Boolean = false
	var builder: AlertDialog.Builder? = AlertDialog.Builder(context)
	var dialog: AlertDialog? = null
	var dialogView: View? = null
	
	companion object {
		
		/**
		 * Use this instead of the constructor: the setters look up views inside dialogView, which
		 * stays null until inflateView runs, so on a bare instance they do nothing.
		 */
		fun create(context: Context): DeleteDialog {
			return DeleteDialog(context).prepare()
		}
		
		private fun DeleteDialog.prepare() = apply {
			inflateView()
		}
		
	}
	
	val isShowing: Boolean get() = showing
	
	fun setCancelable(value: Boolean) = apply {
		builder?.setCancelable(value)
	}
	
	fun setMessage(message: String): DeleteDialog {
		dialogView?.findViewById<TextView>(R.id.body)?.text = message
		return this
	}
	
	/**
	 * The callback runs before the dialog closes, so isShowing still reads true while it runs.
	 */
	fun setOnDelete(onDelete: () -> Unit) = apply {
		dialogView
			?.findViewById<TextView>(R.id.btnDelete)
				?.setOnClickListener {
					onDelete.invoke()
					this.dismiss()
				}
	}
	
	fun show() {
		// Detach the reused view from any previous dialog before attaching it again
		try {
			dialogView?.let { (it.parent as ViewGroup?)?.removeView(dialogView) }
			inflateView()
		} catch (ex: kotlin.NullPointerException) {
			inflateView()
		}
		// The new dialog picks up the same dialogView that inflateView handed to the builder once.
		dialog = builder?.create()
		dialog?.setOnDismissListener { showing = false }
		dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
		dialog?.window?.setLayout(
			ViewGroup.LayoutParams.WRAP_CONTENT,
			ViewGroup.LayoutParams.WRAP_CONTENT
		)
		dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
		dialog?.show()
		showing = true
	}
	
	/**
	 * Does nothing before the first show(), since no dialog exists yet.
	 */
	fun dismiss() {
		dialog?.let {
			it.dismiss()
			showing = false
		}
	}
	
	private fun inflateView() {
		builder?.let { builder ->
			if (dialogView == null) {
				dialogView =
					LayoutInflater.from(builder.context).inflate(R.layout.dialog_delete, null)
				builder.setView(dialogView)
			}
		}
		dialogView?.let {
			(it.parent as ViewGroup?)?.removeView(dialogView)
		}
		// Cancel only closes the dialog and runs no caller code.
		dialogView?.findViewById<TextView>(R.id.btnCancel)
			?.setOnClickListener {
				this.dismiss()
			}
	}

}
