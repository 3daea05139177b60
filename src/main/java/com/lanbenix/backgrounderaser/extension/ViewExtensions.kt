/*
 * View helpers that tint a background with one color and switch visibility.
 */
package com.lanbenix.backgrounderaser.extension

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Build
import android.view.View

@Suppress("DEPRECATION")
fun View.setBackgroundTint(color: Int) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
        // below API 22 also tint the background drawable directly
        background?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
    // Applies the same color to every view state.
    backgroundTintList = ColorStateList.valueOf(color)
}


fun View.setVisible(visible: Boolean, default: Int = View.GONE) {
    // When hidden, the view takes the default, which is GONE unless another value is passed.
    visibility = if (visible) View.VISIBLE else default
}
