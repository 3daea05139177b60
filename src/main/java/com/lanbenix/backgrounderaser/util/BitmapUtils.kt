package com.lanbenix.backgrounderaser.util

import android.graphics.Bitmap
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

object BitmapUtils {

    /**
     * Scales [bitmap] up or down, keeping its aspect ratio, to the largest size that fits in
     * [maxWidth] x [maxHeight]; null when the bounds hold no pixel.
     */
    fun fitToBounds(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap? {
        if (maxWidth <= 0 || maxHeight <= 0) return null
        val scale = min(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
        val width = max(1, (bitmap.width * scale).roundToInt())
        val height = max(1, (bitmap.height * scale).roundToInt())
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }
}
