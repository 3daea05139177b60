/*
 * Outline styles, and option entries that pair a style with a name, a preview image and a
 * selection flag.
 */
package com.lanbenix.backgrounderaser.model

enum class OutlineStyle {
    NONE,
    ONE_COLOR,
    NEON_COLOR,
    TWO_COLOR
}

class Outline(
    val name: String,
    val imageResId: Int,
    val outlineStyle: OutlineStyle,
    var isSelected: Boolean = false
)
