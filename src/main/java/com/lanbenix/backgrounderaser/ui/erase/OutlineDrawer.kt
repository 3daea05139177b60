/*
 * Turns a cut-out bitmap into a new bitmap with a coloured band around its opaque shape. measure
 * builds a per-pixel Euclidean distance map with a two-pass exact transform and caches it against
 * the bitmap instance and its generationId. draw then colours each pixel inside the band through
 * colorAt and mix, and draws the cut-out over the result. Style, colour and width never invalidate
 * the cache; only a different or modified bitmap does.
 */
package com.lanbenix.backgrounderaser.ui.erase

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.lanbenix.backgrounderaser.model.OutlineColor
import com.lanbenix.backgrounderaser.model.OutlineColorPicker
import com.lanbenix.backgrounderaser.model.OutlineNeonColor
import com.lanbenix.backgrounderaser.model.OutlineOneColor
import com.lanbenix.backgrounderaser.model.OutlineStyle
import com.lanbenix.backgrounderaser.model.OutlineTwoColor
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Draws an outline around the opaque shape of a cut-out: every transparent pixel within the
 * outline's width of the shape is coloured by its distance to it, and the cut-out is drawn on top.
 * The distances are kept for the last cut-out, so a new colour or width only recolours.
 */
class OutlineDrawer {

    private var source: Bitmap? = null
    private var sourceGeneration = 0
    /**
     * One distance per pixel, row by row: 0 inside the shape, Float.MAX_VALUE everywhere when the
     * cut-out has no shape.
     */
    private var distances = FloatArray(0)

    /** The cut-out with the outline behind it; the cut-out itself for NONE or no colour. */
    fun draw(cutout: Bitmap, style: OutlineStyle, color: OutlineColor?, width: Int): Bitmap {
        // Anything that draws no outline returns the same bitmap, not a copy.
        if (style == OutlineStyle.NONE || color == null || width <= 0) return cutout
        // generationId changes when the bitmap's pixels change, so an edited cut-out is measured
        // again.
        if (source !== cutout || sourceGeneration != cutout.generationId) measure(cutout)
        val pixels = IntArray(distances.size)
        val w = width.toFloat()
        for (i in pixels.indices) {
            val d = distances[i]
            // Shape pixels (d = 0) stay transparent here and are covered by the cut-out. The band
            // runs half a pixel past the width, e.g. width 10 colours 0 < d < 10.5.
            if (d > 0f && d < w + 0.5f) pixels[i] = colorAt(d, w, color)
        }
        val result = Bitmap.createBitmap(cutout.width, cutout.height, Bitmap.Config.ARGB_8888)
        result.setPixels(pixels, 0, cutout.width, 0, 0, cutout.width, cutout.height)
        // Drawn last, so the cut-out's partly transparent edge blends over the outline.
        Canvas(result).drawBitmap(cutout, 0f, 0f, null)
        return result
    }

    /** The colour at distance [d] from the shape, its outer edge smoothed over one pixel. */
    private fun colorAt(d: Float, w: Float, color: OutlineColor): Int {
        // Full strength up to w - 0.5, then a linear fade: for w = 10, d = 10 gives 0.5 and d =
        // 10.5 gives 0.
        val edge = (w + 0.5f - d).coerceIn(0f, 1f)
        val c = when (color) {
            is OutlineColorPicker -> color.color
            is OutlineOneColor -> color.color
            // color1 nearer the shape, color2 outside it.
            is OutlineTwoColor -> mix(color.color2, color.color1, (w / 2 + 0.5f - d).coerceIn(0f, 1f))
            // A bright core line of color1, then color2's faint layers stacked into a fading glow.
            is OutlineNeonColor -> {
                val core = (w / 4).coerceAtLeast(1f)
                // 12 layers at the core's edge, falling linearly to none at the full width; inside
                // the core the count stays 12.
                val layers = NEON_LAYERS * (1 - ((d - core) / (w - core).coerceAtLeast(1f)).coerceIn(0f, 1f))
                // Alpha of that many stacked layers of color2's alpha a is 1 - (1 - a)^layers;
                // e.g. a = 64/255 with 12 layers gives about 0.97, and 0 layers give 0.
                val glow = 1 - (1 - Color.alpha(color.color2) / 255f).pow(layers)
                val halo = (color.color2 and 0xFFFFFF) or ((glow * 255).toInt() shl 24)
                // Solid color1 out to the core's edge, blended into the glow over one pixel.
                mix(halo, color.color1, (core + 0.5f - d).coerceIn(0f, 1f))
            }
            else -> 0
        }
        // Keeps the colour's RGB and scales its alpha by the edge fade.
        return (c and 0xFFFFFF) or ((Color.alpha(c) * edge).toInt() shl 24)
    }

    /** Blends from [from] (t = 0) to [to] (t = 1), channel by channel. */
    private fun mix(from: Int, to: Int, t: Float): Int {
        if (t <= 0f) return from
        if (t >= 1f) return to
        var out = 0
        // Runs over blue, green, red and then alpha, so alpha is blended too.
        for (shift in 0..24 step 8) {
            val a = from shr shift and 0xFF
            val b = to shr shift and 0xFF
            out = out or ((a + (b - a) * t).toInt() shl shift)
        }
        return out
    }

    /**
     * Distance from each pixel to the nearest pixel of the shape (alpha at least half), exact
     * Euclidean: the distance along each column first, then the lower envelope of the parabolas
     * those make along each row.
     */
    private fun measure(cutout: Bitmap) {
        val width = cutout.width
        val height = cutout.height
        val pixels = IntArray(width * height)
        cutout.getPixels(pixels, 0, width, 0, 0, width, height)
        // Larger than any distance inside the image, so it marks a column with no shape pixel.
        val far = width + height
        val column = IntArray(pixels.size)
        for (x in 0 until width) {
            var g = far
            for (y in 0 until height) {
                // Downward pass: steps since the last shape pixel above, capped at far.
                g = if (pixels[y * width + x] ushr 24 >= 128) 0 else minOf(g + 1, far)
                column[y * width + x] = g
            }
            // Upward pass keeps the nearer of above and below, e.g. shape pixels at rows 0 and 6
            // give 0, 1, 2, 3, 2, 1, 0.
            for (y in height - 2 downTo 0) {
                column[y * width + x] = minOf(column[y * width + x], column[(y + 1) * width + x] + 1)
            }
        }
        val result = FloatArray(pixels.size) { Float.MAX_VALUE }
        val hull = IntArray(width)
        val bounds = DoubleArray(width + 1)
        for (y in 0 until height) {
            val row = y * width
            var k = -1
            for (q in 0 until width) {
                // A column with no shape adds no parabola.
                if (column[row + q] >= far) continue
                // Parabola of column q: g² + q², the part of g² + (x - q)² that does not depend on
                // x.
                val fq = column[row + q].toDouble().let { it * it } + q.toDouble() * q
                var s = -Double.MAX_VALUE
                while (k >= 0) {
                    val p = hull[k]
                    val fp = column[row + p].toDouble().let { it * it } + p.toDouble() * p
                    // Where this parabola meets the hull's last one; that one is dropped while the
                    // meeting point lies at or left of where it begins.
                    s = (fq - fp) / (2.0 * (q - p))
                    if (s <= bounds[k]) k-- else break
                }
                k++
                hull[k] = q
                bounds[k] = if (k == 0) -Double.MAX_VALUE else s
            }
            // No column holds any shape, so the whole image stays at Float.MAX_VALUE and no
            // outline is drawn.
            if (k < 0) continue
            var j = 0
            for (q in 0 until width) {
                // Moves to the parabola lowest at q; bounds rises along the hull, so j only moves
                // forward.
                while (j < k && bounds[j + 1] < q) j++
                val p = hull[j]
                val g = column[row + p].toDouble()
                // Distance to the nearest shape pixel: across to column p, then g along that
                // column.
                result[row + q] = sqrt((q - p).toDouble() * (q - p) + g * g).toFloat()
            }
        }
        distances = result
        source = cutout
        sourceGeneration = cutout.generationId
    }

    private companion object {
        /** How many of color2's faint layers stack at the neon core. */
        const val NEON_LAYERS = 12f
    }
}
