/*
 * Makes a stock horizontal SeekBar stand upright. Measure and size calls reach the base class with
 * width and height swapped, and the canvas is rotated before the base class draws. That way the
 * base class keeps its horizontal geometry, laid along the view's height. Touches skip the base
 * handler and set progress straight from the y coordinate.
 */
package com.lanbenix.backgrounderaser.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A seek bar standing upright: its minimum at the bottom, its maximum at the top.
 */
class VerticalSeekBar(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs) {

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The base class is told the view's height as its width, so it lays its track along the
        // long side.
        super.onSizeChanged(h, w, oldh, oldw)
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        // Swaps the measured result back, so the track's length becomes the view's height.
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.rotate(-90f)
        // After rotating by -90 degrees, drawing lies above the origin. Shifting by -height along
        // the rotated x axis brings it back into view, with the track's start at the bottom.
        canvas.translate(-height.toFloat(), 0f)
        super.onDraw(canvas)
    }

    @Synchronized
    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        // Rerunning the size change makes the base class lay out the thumb again for the new
        // value.
        onSizeChanged(width, height, 0, 0)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // Example: with max 100 and height 400, a touch at y = 100 gives 100 - 25 = 75.
                // Touches above or below the view are held to max or 0 by coerceIn.
                progress = max - (max * event.y / height).toInt().coerceIn(0, max)
            }
        }
        return true
    }
}
