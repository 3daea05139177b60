/*
 * Three swatch kinds, a single colour, a two-colour pair and a neon pair, each passing its
 * starting selection up to OutlineColor and defaulting to unselected.
 */
package com.lanbenix.backgrounderaser.model

/**
 * One swatch of an outline colour list; the adapter keeps the selection on the swatches.
 */
abstract class OutlineColor(var isSelected: Boolean = false)

class OutlineOneColor(val color: Int, isSelected: Boolean = false) : OutlineColor(isSelected)

class OutlineTwoColor(val color1: Int, val color2: Int, isSelected: Boolean = false) :
    OutlineColor(isSelected)

/** [color1] is the bright core line, [color2] the faint glow around it. */
class OutlineNeonColor(val color1: Int, val color2: Int, isSelected: Boolean = false) :
    OutlineColor(isSelected)
