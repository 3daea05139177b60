/*
 * Shows a two-choice dialog with Continue and Retry buttons, built on one inflated layout that is
 * reused across shows. create() inflates the view so onContinue and onRetry can attach their
 * handlers. show() builds a new AlertDialog from the same builder each time, and the private
 * showing flag follows the dialog's visibility.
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

class NoAiDialog constructor(context: Context) {
	private var showing: Boolean = false
	var builder: AlertDialog.Builder? = AlertDialog.Builder(context)
	var dialog: AlertDialog? = null
	var dialogView: View? = null
	
	companion object {
		
		/**
		 * Setters need the view that prepare inflates here; on an instance made only with the
		 * constructor, dialogView is null and they do nothing.
		 */
		fun create(context: Context): NoAiDialog {
			return NoAiDialog(context).prepare()
		}
		
		private fun NoAiDialog.prepare() = apply {
			inflateView()
		}
		
	}
	
	val isShowing: Boolean get() = showing
	
	fun setCancelable(value: Boolean) = apply {
		builder?.setCancelable(value)
	}
	
	/**
	 * Each handler runs the caller's action and then dismisses, so every choice closes the dialog.
	 */
	fun onContinue(onContinue: () -> Unit) = apply {
		dialogView
			?.findViewById<TextView>(R.id.btnContinue)
				?.setOnClickListener {
					onContinue.invoke()
					this.dismiss()
				}
	}
	
	fun onRetry(onRetry: () -> Unit) = apply {
		dialogView
			?.findViewById<TextView>(R.id.btnRetry)
				?.setOnClickListener {
					onRetry.invoke()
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
		// A new AlertDialog is created on every show, but all of them share the one dialogView
		// that was set on the builder.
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
	
	fun dismiss() {
		dialog?.let {
			it.dismiss()
			showing = false
		}
	}
	
	/**
	 * Unlike the other dialogs, this layout gets no cancel handler here, so only the two choice
	 * buttons close it, plus the back key when it is cancelable.
	 */
	private fun inflateView() {
		builder?.let { builder ->
			if (dialogView == null) {
				dialogView = LayoutInflater.from(builder.context)
					.inflate(R.layout.dialog_no_ai, null)
				builder.setView(dialogView)
			}
		}
		dialogView?.let {
			(it.parent as ViewGroup?)?.removeView(dialogView)
		}
	}

}
