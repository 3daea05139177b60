/*
 * Collects one finger stroke as a Path in view coordinates and draws it dashed over the picture
 * while it grows. When the finger lifts, the path is closed and copied. The copy is then mapped
 * through the inverse of the image matrix, so it lands on the drawable's own pixel grid whatever
 * scale and offset the fit-centre layout chose.
 */
package com.lanbenix.backgrounderaser.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

/**
 * The Cutout tool's surface over the picture: shows the picture fitted and centred, as
 * [DrawingView] does, and lets a finger draw an outline; when the finger lifts, the closed
 * outline goes to [onCutout] in the picture's coordinates.
 */
class ImageCroppingView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    /**
     * The stroke in view coordinates. It is emptied on each new touch, on cancel and after the
     * copy is handed off, so it shows only while a finger is down.
     */
    private val outline = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
        color = Color.RED
        pathEffect = DashPathEffect(floatArrayOf(16f, 8f), 0f)
    }

    var onCutout: ((Path) -> Unit)? = null

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no drawable there is no matrix to map the stroke onto a picture, so touches are
        // left to pass through.
        if (drawable == null) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                outline.reset()
                outline.moveTo(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> outline.lineTo(event.x, event.y)
            MotionEvent.ACTION_UP -> {
                outline.close()
                val inverse = Matrix()
                imageMatrix.invert(inverse)
                // Example: at scale 0.5 with a 40 px left offset, a touch at x = 140 maps to
                // drawable x = (140 - 40) / 0.5 = 200.
                val cut = Path(outline).apply { transform(inverse) }
                // Cleared before the callback runs, so the outline has left the view whatever the
                // callback does next.
                outline.reset()
                onCutout?.invoke(cut)
            }
            MotionEvent.ACTION_CANCEL -> outline.reset()
        }
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(outline, paint)
    }
}
