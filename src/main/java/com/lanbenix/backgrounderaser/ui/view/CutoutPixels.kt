/*
 * Works on ARGB int arrays read with getPixels in row-major order, where index = y * width + x.
 * One routine clears a colour-connected region in place and writes it back. The others return new
 * data: a feathered copy built from a separable box sum of alpha, a copy masked through a shape
 * fitted to a rectangle, and the box around the non-clear pixels.
 */
package com.lanbenix.backgrounderaser.ui.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import kotlin.math.abs

/**
 * The magic wand: clears the 4-connected area of [bitmap] around ([x], [y]) whose colours differ
 * from the tapped one by at most [tolerance] in each channel. False when the tap is outside the
 * picture or on a cleared pixel.
 */
internal fun floodErase(bitmap: Bitmap, x: Int, y: Int, tolerance: Int): Boolean {
    val w = bitmap.width
    val h = bitmap.height
    if (x !in 0 until w || y !in 0 until h) return false
    val pixels = IntArray(w * h)
    bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
    val seed = pixels[y * w + x]
    if (Color.alpha(seed) == 0) return false
    // Each pixel is zeroed when it is pushed, and close rejects alpha 0, so zero doubles as the
    // visited mark and no index is pushed twice; w * h slots therefore always suffice.
    val stack = IntArray(w * h)
    var size = 0
    stack[size++] = y * w + x
    pixels[y * w + x] = 0
    fun visit(n: Int) {
        if (close(pixels[n], seed, tolerance)) {
            pixels[n] = 0
            stack[size++] = n
        }
    }
    while (size > 0) {
        val i = stack[--size]
        // i % w is the column, so the first two tests keep neighbours in the same row; i >= w and
        // i < w * (h - 1) exclude the top and bottom rows.
        if (i % w > 0) visit(i - 1)
        if (i % w < w - 1) visit(i + 1)
        if (i >= w) visit(i - w)
        if (i < w * (h - 1)) visit(i + w)
    }
    bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
    return true
}

/**
 * With tolerance 40 and seed channels (255, 200, 100, 50), a pixel of (255, 230, 90, 20) is close,
 * with a largest gap of 30, but (255, 250, 100, 50) is not, with a gap of 50.
 */
private fun close(color: Int, seed: Int, tolerance: Int) =
    Color.alpha(color) != 0 &&
        abs(Color.alpha(color) - Color.alpha(seed)) <= tolerance &&
        abs(Color.red(color) - Color.red(seed)) <= tolerance &&
        abs(Color.green(color) - Color.green(seed)) <= tolerance &&
        abs(Color.blue(color) - Color.blue(seed)) <= tolerance

/**
 * A copy of [bitmap] whose cut-out edge fades over [radius] pixels inward: each alpha becomes at
 * most the mean alpha of the (2 radius + 1)² square around it, so erased pixels stay clear.
 */
internal fun smoothEdge(bitmap: Bitmap, radius: Int): Bitmap {
    val w = bitmap.width
    val h = bitmap.height
    val pixels = IntArray(w * h)
    bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
    val alpha = IntArray(w * h) { pixels[it] ushr 24 }
    // Summing rows first and then columns over the row sums gives the full square's sum at a cost
    // independent of the radius.
    val rows = boxSum(alpha, w, h, 1, w, radius)
    val sums = boxSum(rows, h, w, w, 1, radius)
    // Dividing by the full window even at the picture's border counts missing neighbours as clear,
    // so the border fades too; with radius 1, a pixel next to one clear column gets 255 * 6 / 9 =
    // 170.
    val window = (2 * radius + 1) * (2 * radius + 1)
    for (i in pixels.indices) {
        val a = minOf(alpha[i], sums[i] / window)
        pixels[i] = (a shl 24) or (pixels[i] and 0xFFFFFF)
    }
    return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { setPixels(pixels, 0, w, 0, 0, w, h) }
}

/**
 * Sums of [radius] values either side along lines of [length] values [step] apart, [lines] lines
 * [lineStep] apart; values past the ends count as 0.
 */
private fun boxSum(values: IntArray, length: Int, lines: Int, step: Int, lineStep: Int, radius: Int): IntArray {
    val out = IntArray(values.size)
    for (line in 0 until lines) {
        val start = line * lineStep
        var sum = 0
        // Seeds the window for k = 0 with values 0..radius, clamped to the line's length; each
        // step then adds the value entering on the right and drops the one leaving on the left.
        // Radius 1 over [a, b, c, d] yields a+b, a+b+c, b+c+d, c+d.
        for (k in 0..minOf(radius, length - 1)) sum += values[start + k * step]
        for (k in 0 until length) {
            out[start + k * step] = sum
            if (k + radius + 1 < length) sum += values[start + (k + radius + 1) * step]
            if (k - radius >= 0) sum -= values[start + (k - radius) * step]
        }
    }
    return out
}

/** A copy of [bitmap] keeping only the pixels under the opaque ones of [mask], fitted in [area]. */
internal fun cutToShape(bitmap: Bitmap, mask: Bitmap, area: RectF): Bitmap {
    val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)
    val fit = Matrix().apply {
        setRectToRect(RectF(0f, 0f, mask.width.toFloat(), mask.height.toFloat()),
            area, Matrix.ScaleToFit.CENTER)
    }
    // The mask is drawn first, centred in area with its aspect ratio kept; SRC_IN then keeps the
    // bitmap only where the mask has alpha, scaled by it, so everything outside the fitted mask
    // stays clear.
    canvas.drawBitmap(mask, fit, Paint(Paint.FILTER_BITMAP_FLAG))
    canvas.drawBitmap(bitmap, 0f, 0f, Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN) })
    return result
}

/** The bounds of [bitmap]'s pixels that are not clear; the whole bitmap when all are. */
internal fun opaqueBounds(bitmap: Bitmap): RectF {
    val w = bitmap.width
    val h = bitmap.height
    val pixels = IntArray(w * h)
    bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
    // Because left starts at w and right at 0, left >= right only when no pixel had alpha; right
    // and bottom are exclusive, so a lone opaque pixel at (3, 2) gives RectF(3, 2, 4, 3).
    var left = w
    var top = h
    var right = 0
    var bottom = 0
    for (i in pixels.indices) {
        if (pixels[i] ushr 24 == 0) continue
        left = minOf(left, i % w)
        right = maxOf(right, i % w + 1)
        top = minOf(top, i / w)
        bottom = maxOf(bottom, i / w + 1)
    }
    return if (left >= right) RectF(0f, 0f, w.toFloat(), h.toFloat())
    else RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
}
