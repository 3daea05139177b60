/*
 * Keeps an ordered list of steps and a count of undone steps at its tail; the live picture is
 * always the loaded copy with the live steps applied. A new step is pushed, applied incrementally
 * to editBitmap and finished, which rebuilds currentBitmap with smoothing and the shape on top.
 * Undo and redo only move the count and rebuild everything through redraw. Touches are mapped to
 * bitmap coordinates with the inverse of the centre-fit matrix, and brush widths are divided by
 * its scale, so a stroke replays at the same size.
 */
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
 * sits [brushOffset] px above the finger. With Magic a tap clears the area of close colours
 * around it; [cutOut] clears what lies outside an outline and [smooth] softens the cut-out's edge.
 * Steps are kept in bitmap coordinates, so undo and redo replay them on the picture as loaded.
 */
class DrawingView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * When replayed, Smoothing and ShapeCut change only smoothLevel or shapeMask, while the other
     * steps change editBitmap's pixels.
     */
    private open class Step
    /**
     * width is already in bitmap pixels and tool is fixed when the stroke starts, so later changes
     * to the tool or brush size don't alter replay.
     */
    private class Stroke(val path: Path, val tool: Int, val width: Float, val square: Boolean) : Step()
    private class MagicTap(val x: Int, val y: Int) : Step()
    private class Lasso(val outline: Path) : Step()
    private class Smoothing(val level: Int) : Step()
    private class Mask(val mask: Bitmap) : Step()
    private class ShapeCut(val mask: Bitmap?) : Step()

    private var originalBitmap: Bitmap? = null
    /** Where the picture lies in [originalBitmap], inside its clear margin; shapes fit in it. */
    private var pictureBounds = RectF()
    /** The picture with the steps so far, before smoothing. */
    private var editBitmap: Bitmap? = null
    private var bitmapCanvas: Canvas? = null
    private var restoreShader: Shader? = null
    private val strokes = ArrayList<Step>()
    /**
     * The number of undone steps at the end of strokes; the first strokes.size - undoneCount steps
     * are live.
     */
    private var undoneCount = 0
    /**
     * The stroke under the finger, non-null from ACTION_DOWN until ACTION_UP or ACTION_CANCEL.
     */
    private var stroke: Stroke? = null
    private var lastX = 0f
    private var lastY = 0f
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private val fitMatrix = Matrix()
    private val inverse = Matrix()
    /**
     * A scratch array reused for every mapped point, so no array is allocated per touch event.
     */
    private val point = FloatArray(2)
    private val brushPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3f
        color = Color.RED
    }

    /** The picture with the steps so far, smoothed; null until [setImageBitmap]. */
    var currentBitmap: Bitmap? = null
        private set
    /** The edge smoothing level in force, 0 (none) to 5. */
    var smoothLevel = 0
        private set
    /** The shape in force (its opaque pixels keep the picture), null for none. */
    var shapeMask: Bitmap? = null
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
    /** Called whenever [currentBitmap] is made anew. */
    var onPictureChanged: (() -> Unit)? = null

    /**
     * Starts over on [bitmap] (copied); Repair paints from [restore], which lies over the bitmap
     * at its origin.
     */
    fun setImageBitmap(bitmap: Bitmap, restore: Shader) {
        // The copy is a mutable ARGB_8888 bitmap, and redraw copies it again, so steps never touch
        // this original.
        originalBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        pictureBounds = opaqueBounds(bitmap)
        restoreShader = restore
        strokes.clear()
        undoneCount = 0
        redraw()
    }

    fun undo() {
        // Only a live step can be undone; redraw then rebuilds from the original, so the cost
        // grows with the length of the history.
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

    /** Clears what lies outside [outline] (bitmap coordinates), as one step. */
    fun cutOut(outline: Path) {
        val bounds = RectF()
        outline.computeBounds(bounds, true)
        // An outline under 1 px wide or tall, or a call before any image is set, adds nothing.
        if (bounds.width() < 1 || bounds.height() < 1 || editBitmap == null) return
        add(Lasso(outline))
    }

    /** Smooths the cut-out's edge at [level] (0 = none) from now on, as one step. */
    fun smooth(level: Int) {
        // Asking for the level already in force adds no step, so undo never meets an empty change.
        if (level != smoothLevel && editBitmap != null) add(Smoothing(level))
    }

    /** Keeps the pixels where [mask] (the picture's size) is opaque, as one step that undo takes back. */
    fun applyMask(mask: Bitmap) {
        if (editBitmap != null) add(Mask(mask))
    }

    /**
     * Cuts the picture to [mask] fitted in it, in place of the last shape, as one step;
     * null removes the shape.
     */
    fun cutShape(mask: Bitmap?) {
        // The test is by identity: a different Bitmap object, even one with the same pixels, still
        // adds a step.
        if (mask !== shapeMask && editBitmap != null) add(ShapeCut(mask))
    }

    private fun redraw() {
        val bitmap = originalBitmap!!.copy(Bitmap.Config.ARGB_8888, true)
        editBitmap = bitmap
        bitmapCanvas = Canvas(bitmap)
        // Both are reset before replay because Smoothing and ShapeCut steps set them; the last
        // live step of each kind wins, so undoing it restores the earlier setting.
        smoothLevel = 0
        shapeMask = null
        for (i in 0 until strokes.size - undoneCount) {
            replay(strokes[i])
        }
        updateSmoothing()
        onHistoryChanged?.invoke(strokes.size > undoneCount, undoneCount > 0)
        updateMatrix()
        invalidate()
    }

    /** Drops the undone steps, which can no longer be redone, and adds [step]. */
    private fun push(step: Step) {
        // Adding after an undo discards the undone tail: 5 steps with 2 undone leave 3, and the
        // new step makes 4.
        while (undoneCount > 0) {
            strokes.removeAt(strokes.size - 1)
            undoneCount--
        }
        strokes.add(step)
    }

    private fun add(step: Step) {
        push(step)
        replay(step)
        finishStep()
    }

    private fun finishStep() {
        updateSmoothing()
        // (true, false) holds because a step was just pushed and push left nothing undone.
        onHistoryChanged?.invoke(true, false)
        invalidate()
    }

    private fun replay(step: Step) {
        when (step) {
            is Stroke -> drawStroke(step, step.path)
            is MagicTap -> floodErase(editBitmap!!, step.x, step.y, MAGIC_TOLERANCE)
            is Lasso -> bitmapCanvas?.drawPath(
                Path(step.outline).apply { fillType = Path.FillType.INVERSE_WINDING },
                Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
            )
            is Smoothing -> smoothLevel = step.level
            is Mask -> bitmapCanvas?.drawBitmap(step.mask, 0f, 0f, Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) })
            is ShapeCut -> shapeMask = step.mask
        }
    }

    private fun updateSmoothing() {
        val bitmap = editBitmap!!
        // The radius scales with the longer side: level 3 on a 2000 x 1500 picture gives 3 * 5 =
        // 15 px, and below 800 px it equals the level. At level 0 with no shape, currentBitmap is
        // editBitmap itself.
        currentBitmap = if (smoothLevel == 0) bitmap
        else smoothEdge(bitmap, smoothLevel * maxOf(1, maxOf(bitmap.width, bitmap.height) / 400))
        // The shape is cut after smoothing, into a new bitmap fitted in pictureBounds, so
        // editBitmap keeps the unshaped pixels.
        shapeMask?.let { currentBitmap = cutToShape(currentBitmap!!, it, pictureBounds) }
        onPictureChanged?.invoke()
    }

    /**
     * path is passed apart from stroke.path so that live drawing can pass only the newest segment,
     * while replay passes the whole path.
     */
    private fun drawStroke(stroke: Stroke, path: Path) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = stroke.width
            strokeJoin = Paint.Join.ROUND
            strokeCap = if (stroke.square) Paint.Cap.SQUARE else Paint.Cap.ROUND
            // Erase clears to transparent; any other tool writes the restore shader's pixels with
            // SRC, replacing alpha too, and the shader is read in bitmap coordinates because this
            // canvas draws into the bitmap.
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
        // While a stroke runs it shows unsmoothed; smoothing follows when it ends.
        val bitmap = (if (stroke != null) editBitmap else currentBitmap) ?: return
        canvas.drawBitmap(bitmap, fitMatrix, null)
        if (stroke != null) {
            val r = brushSize / 2
            val y = lastTouchY - brushOffset
            if (squareBrush) canvas.drawRect(lastTouchX - r, y - r, lastTouchX + r, y + r, brushPaint)
            else canvas.drawCircle(lastTouchX, y, r, brushPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val bitmap = editBitmap ?: return false
        if (tool == Tool.Magic.index) return magicTap(event)
        if (tool != Tool.Erase.index && tool != Tool.Repair.index) return false
        lastTouchX = event.x
        lastTouchY = event.y
        point[0] = event.x
        // The offset is applied in view pixels before mapping, so the brush acts the same distance
        // above the finger at any scale.
        point[1] = event.y - brushOffset
        inverse.mapPoints(point)
        val (x, y) = point
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // moveTo and lineTo on one point make a zero-length path that still draws a dot
                // with the round or square cap, so a single tap marks the picture.
                val path = Path().apply { moveTo(x, y); lineTo(x, y) }
                // Width in bitmap pixels: a 2000 px wide bitmap fitted into 1000 px has scale 0.5,
                // so a 60 px brush becomes 120. The stroke is pushed at once, so it is in history
                // before the finger lifts.
                stroke = Stroke(path, tool, brushSize / fitMatrix.mapRadius(1f), squareBrush).also {
                    push(it)
                    drawStroke(it, path)
                }
            }
            MotionEvent.ACTION_MOVE -> stroke?.let {
                // The full path grows for replay, but only the segment from the previous point is
                // drawn, so earlier parts aren't painted twice.
                it.path.lineTo(x, y)
                drawStroke(it, Path().apply { moveTo(lastX, lastY); lineTo(x, y) })
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                stroke = null
                shaderView?.hide()
                // Lifting the finger rebuilds currentBitmap with smoothing and the shape, which
                // onDraw shows once stroke is null.
                finishStep()
                return true
            }
        }
        lastX = x
        lastY = y
        shaderView?.show(bitmap, x, y, brushSize / 2 / fitMatrix.mapRadius(1f), squareBrush)
        invalidate()
        return true
    }

    /** A tap with Magic clears the area of close colours under the finger, as one step. */
    private fun magicTap(event: MotionEvent): Boolean {
        // Only the lift acts, and it ignores brushOffset; returning true for every action keeps
        // ACTION_DOWN consumed, which Android needs in order to deliver the later ACTION_UP.
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            point[0] = event.x
            point[1] = event.y
            inverse.mapPoints(point)
            val x = point[0].toInt()
            val y = point[1].toInt()
            // floodErase changes editBitmap before the step is pushed; a tap outside the picture
            // or on a clear pixel adds nothing.
            if (floodErase(editBitmap!!, x, y, MAGIC_TOLERANCE)) {
                push(MagicTap(x, y))
                finishStep()
            }
        }
        return true
    }

    private companion object {
        /** How far (0-255, per channel) a colour may be from the tapped one for Magic to clear it. */
        const val MAGIC_TOLERANCE = 40
    }
}
