package com.lanbenix.backgrounderaser.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.lanbenix.backgrounderaser.model.Tool

/**
 * Shows the picture being cut out, fitted and centred. With the Erase tool a finger stroke clears
 * the pixels under the brush; with Repair it paints them back from the restore shader. The brush
 * sits [brushOffset] px above the finger. Strokes are kept in bitmap coordinates, so undo and redo
 * replay them on the picture as loaded.
 */
class DrawingView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private class Stroke(val path: Path, val tool: Int, val width: Float, val square: Boolean, val mask: Bitmap? = null)

    private var originalBitmap: Bitmap? = null
    private var bitmapCanvas: Canvas? = null
    private var restoreShader: Shader? = null
    private val strokes = ArrayList<Stroke>()
    private var undoneCount = 0
    private var stroke: Stroke? = null
    private var lastX = 0f
    private var lastY = 0f
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private val fitMatrix = Matrix()
    private val inverse = Matrix()
    private val point = FloatArray(2)
    private val brushPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3f
        color = Color.RED
    }

    /** The picture with the strokes so far; null until [setImageBitmap]. */
    var currentBitmap: Bitmap? = null
        private set
    var tool = Tool.Erase.index
    /** Brush width in view pixels. */
    var brushSize = 60f
    var brushOffset = 0f
    var squareBrush = false
    /** Shows the area under the brush while a stroke runs. */
    var shaderView: ShaderView? = null
    /** Called with (canUndo, canRedo) whenever the strokes change. */
    var onHistoryChanged: ((Boolean, Boolean) -> Unit)? = null

    /**
     * Starts over on [bitmap] (copied); Repair paints from [restore], which lies over the bitmap
     * at its origin.
     */
    fun setImageBitmap(bitmap: Bitmap, restore: Shader) {
        originalBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        restoreShader = restore
        strokes.clear()
        undoneCount = 0
        redraw()
    }

    fun undo() {
        if (undoneCount < strokes.size) {
            undoneCount++
            redraw()
        }
    }

    fun redo() {
        if (undoneCount > 0) {
            undoneCount--
            redraw()
        }
    }

    /** Keeps the pixels where [mask] (the picture's size) is opaque, as one step that undo takes back. */
    fun applyMask(mask: Bitmap) {
        while (undoneCount > 0) {
            strokes.removeAt(strokes.size - 1)
            undoneCount--
        }
        strokes.add(Stroke(Path(), tool, 0f, false, mask))
        redraw()
    }

    private fun redraw() {
        val bitmap = originalBitmap!!.copy(Bitmap.Config.ARGB_8888, true)
        currentBitmap = bitmap
        bitmapCanvas = Canvas(bitmap)
        for (i in 0 until strokes.size - undoneCount) {
            drawStroke(strokes[i], strokes[i].path)
        }
        onHistoryChanged?.invoke(strokes.size > undoneCount, undoneCount > 0)
        updateMatrix()
        invalidate()
    }

    private fun drawStroke(stroke: Stroke, path: Path) {
        if (stroke.mask != null) {
            val paint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) }
            bitmapCanvas?.drawBitmap(stroke.mask, 0f, 0f, paint)
            return
        }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = stroke.width
            strokeJoin = Paint.Join.ROUND
            strokeCap = if (stroke.square) Paint.Cap.SQUARE else Paint.Cap.ROUND
            if (stroke.tool == Tool.Erase.index) {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            } else {
                shader = restoreShader
                xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
            }
        }
        bitmapCanvas?.drawPath(path, paint)
    }

    private fun updateMatrix() {
        val bitmap = currentBitmap ?: return
        fitMatrix.setRectToRect(
            RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        fitMatrix.invert(inverse)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateMatrix()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = currentBitmap ?: return
        canvas.drawBitmap(bitmap, fitMatrix, null)
        if (stroke != null) {
            val r = brushSize / 2
            val y = lastTouchY - brushOffset
            if (squareBrush) canvas.drawRect(lastTouchX - r, y - r, lastTouchX + r, y + r, brushPaint)
            else canvas.drawCircle(lastTouchX, y, r, brushPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val bitmap = currentBitmap ?: return false
        if (tool != Tool.Erase.index && tool != Tool.Repair.index) return false
        lastTouchX = event.x
        lastTouchY = event.y
        point[0] = event.x
        point[1] = event.y - brushOffset
        inverse.mapPoints(point)
        val (x, y) = point
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val path = Path().apply { moveTo(x, y); lineTo(x, y) }
                // A new stroke drops the undone ones: they can no longer be redone.
                while (undoneCount > 0) {
                    strokes.removeAt(strokes.size - 1)
                    undoneCount--
                }
                stroke = Stroke(path, tool, brushSize / fitMatrix.mapRadius(1f), squareBrush).also {
                    strokes.add(it)
                    drawStroke(it, path)
                }
            }
            MotionEvent.ACTION_MOVE -> stroke?.let {
                it.path.lineTo(x, y)
                drawStroke(it, Path().apply { moveTo(lastX, lastY); lineTo(x, y) })
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                stroke = null
                shaderView?.hide()
                onHistoryChanged?.invoke(true, false)
                invalidate()
                return true
            }
        }
        lastX = x
        lastY = y
        shaderView?.show(bitmap, x, y, brushSize / 2 / fitMatrix.mapRadius(1f), squareBrush)
        invalidate()
        return true
    }
}
