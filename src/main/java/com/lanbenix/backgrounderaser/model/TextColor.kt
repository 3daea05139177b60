/*
 * A text colour swatch; transparent, gradient and selected all default to false.
 */
package com.lanbenix.backgrounderaser.model

class TextColor(
    val color: Int,
    val isTransparent: Boolean = false,
    val isGradient: Boolean = false,
    var isSelected: Boolean = false
)
