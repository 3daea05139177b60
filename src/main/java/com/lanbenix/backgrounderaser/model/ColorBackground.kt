package com.lanbenix.backgrounderaser.model

import android.graphics.Bitmap

/**
 * One entry of the background list; the adapters keep the selection on the entries.
 */
abstract class ColorBackground(var isSelected: Boolean = false)

/** A plain ARGB colour; 0 is no background. */
class OneColorBackground(val color: Int, isSelected: Boolean = false) : ColorBackground(isSelected)

/** [color] is a gradient drawable's resource id. */
class GradientColorBackground(val color: Int) : ColorBackground()

/** The entry that takes a picture as background; [bitmap] holds it once picked. */
class ImageBackground(val imageRes: Int, var bitmap: Bitmap?) : ColorBackground()

/** The entry that opens the colour picker; [color] is 0 until a colour is picked. */
class ColorPickerBackground(val imageRes: Int, var color: Int = 0) : ColorBackground()
