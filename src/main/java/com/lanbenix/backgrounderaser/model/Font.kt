/*
 * A font choice: its name, font resource, a typeface that is null until set, and a selection flag.
 */
package com.lanbenix.backgrounderaser.model

import android.graphics.Typeface

class Font(val name: String, val resId: Int) {
    var typeface: Typeface? = null
    var isSelected: Boolean = false
}
