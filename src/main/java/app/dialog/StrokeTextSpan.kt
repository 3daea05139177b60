/*
 * Draws a span's text twice: first as an outline in its own color and alpha, then filled in the
 * paint's original color with a separate alpha. The update methods change these values for later
 * draw calls. getSize reports the width of the plain text and takes its line metrics from the
 * paint.
 */
package app.dialog

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt
import androidx.annotation.Dimension

class StrokeTextSpan(
    @ColorInt
    private var strokeColor: Int,
    @Dimension
    private val strokeWidth: Float,
    private var fillAlpha: Int,
    private var strokeAlpha: Int
) :
    ReplacementSpan() {

    fun updateStrokeAlpha(alpha: Int) {
        strokeAlpha = alpha
    }

    fun updateStrokeColor(color: Int) {
        strokeColor = color
    }

    fun updateFillAlpha(alpha: Int) {
        fillAlpha = alpha
    }

    override fun draw(
        canvas: Canvas, text: CharSequence,
        start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val previousColor = paint.color
        paint.color = strokeColor
        paint.style = Paint.Style.STROKE
        // Setting the alpha after the color replaces strokeColor's alpha channel. For example,
        // 0x80FF0000 with strokeAlpha 255 draws an opaque red outline.
        paint.alpha = strokeAlpha
        paint.strokeWidth = strokeWidth
        // A strokeColor of 0 hides the outline, whatever strokeAlpha is set to.
        if (strokeColor == 0) {
            paint.alpha = 0
        }
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
        // Only the color is restored. The paint leaves this method in FILL style with fillAlpha.
        paint.color = previousColor
        paint.style = Paint.Style.FILL
        paint.alpha = fillAlpha
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint, text: CharSequence,
        start: Int, end: Int, fm: Paint.FontMetricsInt?
    ): Int {
        // Copies the paint's top, bottom, descent and leading into fm, so the line is laid out for
        // this paint's font.
        if (fm != null && paint.fontMetricsInt != null) {
            fm.bottom = paint.fontMetricsInt.bottom
            fm.top = paint.fontMetricsInt.top
            fm.descent = paint.fontMetricsInt.descent
            fm.leading = paint.fontMetricsInt.leading
        }
        val textSubstring: String = text.toString().substring(start until end)
        // The width is the measured text truncated to an int, with no room added for strokeWidth.
        // For example, a measurement of 10.7 pixels reports 10.
        return paint.measureText(textSubstring).toInt()
    }
}
