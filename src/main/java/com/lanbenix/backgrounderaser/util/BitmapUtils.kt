package com.lanbenix.backgrounderaser.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader

object BitmapUtils {

    /** A width × height bitmap covered with copies of the bitmap resource resId from the top left. */
    fun createTiledBitmap(context: Context, resId: Int, width: Int, height: Int): Bitmap {
        val tile = BitmapFactory.decodeResource(context.resources, resId)
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val paint = Paint().apply { shader = BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT) }
        Canvas(result).drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        return result
    }

    fun dpToPx(context: Context, dp: Int): Int = ScreenUtils.dpToPx(context, dp)
}
