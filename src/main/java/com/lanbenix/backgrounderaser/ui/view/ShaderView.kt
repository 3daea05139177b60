/*
 * Draws an enlarged window onto a bitmap by filling the whole view with a BitmapShader. The
 * shader's local matrix scales by ZOOM and shifts the chosen bitmap point to the view's centre.
 * show must be called again with the point each time the brush moves. hide only changes visibility
 * and keeps the last shader for the next show.
 */
package com.lanbenix.backgrounderaser.ui.view

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

/**
 * A loupe: while a finger draws, shows the picture around the brush, enlarged, with the brush's
 * outline in its middle, since the finger hides that spot.
 */
class ShaderView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var bitmap: Bitmap? = null
    private val picturePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shaderMatrix = Matrix()
    private val brushPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3f
        color = Color.RED
    }
    private var brushRadius = 0f
    private var squareBrush = false

    /** Shows [bitmap] around its point ([x], [y]) with a brush of [radius] bitmap pixels. */
    fun show(bitmap: Bitmap, x: Float, y: Float, radius: Float, square: Boolean) {
        // Compared by identity: a new shader is made only for a different bitmap object, and the
        // zoom and point are then set on whichever shader is current.
        if (this.bitmap !== bitmap) {
            this.bitmap = bitmap
            picturePaint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        shaderMatrix.setScale(ZOOM, ZOOM)
        // Example: with ZOOM 2 in a 200 px square view, bitmap point (50, 30) scales to (100, 60),
        // then shifts by (0, 40) to land at the centre (100, 100).
        shaderMatrix.postTranslate(width / 2f - x * ZOOM, height / 2f - y * ZOOM)
        picturePaint.shader.setLocalMatrix(shaderMatrix)
        // Scaled by the same ZOOM, so the drawn outline covers the same bitmap area the brush
        // does.
        brushRadius = radius * ZOOM
        squareBrush = square
        visibility = VISIBLE
        invalidate()
    }

    fun hide() {
        visibility = INVISIBLE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (bitmap == null) return
        // Past the bitmap's edges CLAMP repeats the edge pixels, so this grey shows only through
        // transparent pixels of the picture.
        canvas.drawColor(Color.LTGRAY)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), picturePaint)
        val cx = width / 2f
        val cy = height / 2f
        if (squareBrush) {
            // A square brush is drawn with side 2 × brushRadius, centred like the circle.
            canvas.drawRect(cx - brushRadius, cy - brushRadius, cx + brushRadius, cy + brushRadius, brushPaint)
        } else {
            canvas.drawCircle(cx, cy, brushRadius, brushPaint)
        }
    }

    private companion object {
        const val ZOOM = 2f
    }
}
