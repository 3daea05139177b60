/*
 * Two bitmap helpers: fitting a picture into a box while keeping its shape, and filling a new
 * bitmap with a repeated tile.
 */
package com.lanbenix.backgrounderaser.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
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
        // Example: 4000 × 3000 into 1080 × 1920 gives scale min(0.27, 0.64) = 0.27, so the result
        // is 1080 × 810.
        val scale = min(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
        // The floor of 1 keeps a very thin picture from rounding to a zero-sized side.
        val width = max(1, (bitmap.width * scale).roundToInt())
        val height = max(1, (bitmap.height * scale).roundToInt())
        // The last argument turns on bilinear filtering for smoother scaling.
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }

    /** A width × height bitmap covered with copies of the bitmap resource resId from the top left. */
    fun createTiledBitmap(context: Context, resId: Int, width: Int, height: Int): Bitmap {
        val tile = BitmapFactory.decodeResource(context.resources, resId)
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // REPEAT on both axes starts the copies at the top left and cuts the last row and column
        // at the right and bottom edges.
        val paint = Paint().apply { shader = BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT) }
        Canvas(result).drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        return result
    }

    /**
     * Same result as ScreenUtils.dpToPx.
     */
    fun dpToPx(context: Context, dp: Int): Int = ScreenUtils.dpToPx(context, dp)
}
