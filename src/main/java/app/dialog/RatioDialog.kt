/*
 * Asks for a width and a height and returns them as a Ratio once their quotient is within range.
 * The layout is inflated once in inflateView, where two text watchers are attached that switch the
 * OK button between its enabled and disabled styles. setOnOk checks the input when OK is pressed
 * and either shakes a warning or passes the Ratio on and closes. show() creates a new AlertDialog
 * around the same view each time and asks for the soft keyboard to open.
 */
package app.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.model.Ratio
import kotlin.math.abs

class RatioDialog constructor(context: Context) {
	private var showing: Boolean = false
	var builder: AlertDialog.Builder? = AlertDialog.Builder(context)
	var dialog: AlertDialog? = null
	var dialogView: View? = null
	
	companion object {
		
		fun create(context: Context): RatioDialog {
			return RatioDialog(context).prepare()
		}
		
		private fun RatioDialog.prepare() = apply {
			inflateView()
		}
		
	}
	
	val isShowing: Boolean get() = showing
	
	fun setCancelable(value: Boolean) = apply {
		builder?.setCancelable(value)
	}
	
	/**
	 * The context is used only to load the shake animation. If either field is empty after
	 * trimming, a click does nothing, and no warning is shown.
	 */
	fun setOnOk(context: Context, onOK: (Ratio) -> Unit) = apply {
		dialogView
			?.findViewById<Button>(R.id.btnOK)
			?.setOnClickListener {
				val widthStr = dialogView?.findViewById<EditText>(R.id.edtWidth)?.text?.trim().toString()
				val heightStr = dialogView?.findViewById<EditText>(R.id.edtHeight)?.text?.trim().toString()
				if (widthStr.isNotEmpty() && heightStr.isNotEmpty()) {
					// For example, 16 and 9 give about 1.78 and are accepted, while 1 and 3 give
					// about 0.33 and show the warning.
					try {
						// Only ratios between 1:2 and 2:1 are accepted
						if (abs(widthStr.toDouble() / heightStr.toDouble()) < 0.5 || abs(
								widthStr.toDouble() /
								heightStr.toDouble()
							) > 2.0
						) {
							dialogView?.findViewById<TextView>(R.id.tvWarning)?.apply {
								this.visibility = View.VISIBLE
								this.startAnimation(
									AnimationUtils.loadAnimation(
										context,
										R.anim.anim_shake
									)
								)
							}
						} else {
							onOK.invoke(Ratio(widthStr.toDouble(), heightStr.toDouble()))
							this.dismiss()
						}
					} catch (ex: Exception) {
						ex.printStackTrace()
						dialogView?.findViewById<TextView>(R.id.tvWarning)?.apply {
							this.visibility = View.VISIBLE
							this.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_shake))
						}
					}
				}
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
		dialog = builder?.create()
		dialog?.setOnDismissListener { showing = false }
		dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
		dialog?.window?.setLayout(
			ViewGroup.LayoutParams.WRAP_CONTENT,
			ViewGroup.LayoutParams.WRAP_CONTENT
		)
		dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
		// Opens the keyboard with the dialog so the user can type into the fields at once.
		dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
		dialog?.show()
		showing = true
	}
	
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
					LayoutInflater.from(builder.context).inflate(R.layout.dialog_ratio, null)
				builder.setView(dialogView)
				// Added once, with the view, so a dialog shown again keeps a single pair.
				val button = dialogView?.findViewById<Button>(R.id.btnOK)
				dialogView?.findViewById<EditText>(R.id.edtWidth)
					?.addTextChangedListener(WidthWatcher(button))
				dialogView?.findViewById<EditText>(R.id.edtHeight)
					?.addTextChangedListener(HeightWatcher(button))
			}
		}
		dialogView?.let {
			(it.parent as ViewGroup?)?.removeView(dialogView)
		}
		
		// This is set again on every inflateView call and replaces the previous listener, unlike
		// the watchers, which are added only once.
		dialogView?.findViewById<Button>(R.id.btnCancel)?.setOnClickListener {
			this@RatioDialog.dismiss()
		}
	}
	
	/**
	 * The enabled state follows whichever field changed last. Typing a width while the height is
	 * empty enables OK, and the empty-field check in setOnOk covers that case.
	 */
	class WidthWatcher(private val button: Button?) : TextWatcher {
		override fun afterTextChanged(s: Editable?) {
		}
		
		override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
		}
		
		override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
			if (s?.length == 0) {
				button?.setBackgroundResource(R.drawable.bg_button_dialog_ok_disable)
				button?.isEnabled = false
			} else {
				button?.setBackgroundResource(R.drawable.bg_button_dialog_ok_enable)
				button?.isEnabled = true
			}
		}
	}
	
	/**
	 * Same rule as WidthWatcher but attached to the height field, so both fields share one button.
	 */
	class HeightWatcher(private val button: Button?) : TextWatcher {
		override fun afterTextChanged(s: Editable?) {
		}
		
		override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
		}
		
		override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
			if (s?.length == 0) {
				button?.setBackgroundResource(R.drawable.bg_button_dialog_ok_disable)
				button?.isEnabled = false
			} else {
				button?.setBackgroundResource(R.drawable.bg_button_dialog_ok_enable)
				button?.isEnabled = true
			}
		}
	}
}
