/*
 * Shows a short toast from either a string resource id or a literal string.
 */
package com.lanbenix.backgrounderaser.extension

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

fun showToast(context: Context?, @StringRes message: Int){
    // A null context shows nothing, so callers need no null check first.
    context?.let {
        Toast.makeText(context,message, Toast.LENGTH_SHORT).show()
    }
}

fun showToastMessage(context: Context?, mes: String){
    context?.let {
        Toast.makeText(context,mes, Toast.LENGTH_SHORT).show()
    }
}
