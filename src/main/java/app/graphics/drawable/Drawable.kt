package app.graphics.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * Returns a [android.graphics.Bitmap] object that will display the content of this [Drawable].
 * The bitmap of a [BitmapDrawable] is returned as is when its size and config already match.
 *
 * To fit the dimensions of this [Drawable] do:
 *
 * ```
 * background.toBitmap(background.intrinsicWidth, background.intrinsicHeight)
 * ```
 *
 * @param width Width of the bitmap. By default, this is the intrinsic width of the [Drawable].
 * @param height Height of the bitmap. By default, this is the intrinsic height of the [Drawable].
 * @param config Bitmap config to represent this [Drawable] into.
 */
fun Drawable.toBitmap(
    width: Int = intrinsicWidth,
    height: Int = intrinsicHeight,
    config: Bitmap.Config? = null
): Bitmap {
    // A BitmapDrawable with a matching or unspecified config skips drawing. A different config
    // falls through to redraw into a new bitmap.
    if (this is BitmapDrawable) {
        if (bitmap == null) {
            throw IllegalArgumentException("bitmap is null")
        } else {
            if (config == null || bitmap.config == config) {
                if (width == bitmap.width && height == bitmap.height) {
                    // This is the drawable's own bitmap, so changes to it show in the drawable.
                    return bitmap
                }
                return Bitmap.createScaledBitmap(bitmap, width, height, true)
            }
        }
    }

    // Copy the coordinates to ints, since bounds may be the same Rect that setBounds below
    // rewrites.
    val oldBounds = bounds

    val oldLeft = oldBounds.left
    val oldTop = oldBounds.top
    val oldRight = oldBounds.right
    val oldBottom = oldBounds.bottom

    // createBitmap rejects a width or height of zero or less. The defaults hit this when the
    // drawable has no intrinsic size (-1).
    val bitmap = Bitmap.createBitmap(width, height, config ?: Bitmap.Config.ARGB_8888)

    // The drawable is stretched to fill the whole bitmap.
    setBounds(0, 0, width, height)
    draw(Canvas(bitmap))

    // Restore the bounds so the drawable draws where it did before.
    setBounds(oldLeft, oldTop, oldRight, oldBottom)
    return bitmap
}

/**
 * Returns a [android.graphics.Bitmap] object that will display the content of this [Drawable],
 * or `null` if this is a [BitmapDrawable] without a bitmap.
 *
 * To fit the dimensions of this [Drawable] do:
 *
 * ```
 * background?.toBitmapOrNull(background.intrinsicWidth, background.intrinsicHeight)
 * ```
 *
 * @param width Width of the bitmap. By default, this is the intrinsic width of the [Drawable].
 * @param height Height of the bitmap. By default, this is the intrinsic height of the [Drawable].
 * @param config Bitmap config to represent this [Drawable] into.
 */
fun Drawable.toBitmapOrNull(
    width: Int = intrinsicWidth,
    height: Int = intrinsicHeight,
    config: Bitmap.Config? = null
): Bitmap? {
    // Checked first so a missing bitmap yields null instead of toBitmap's exception.
    if (this is BitmapDrawable && bitmap == null) return null
    return toBitmap(width, height, config)
}

/**
 * Set the bounds of this [Drawable] to the specified coordinates.
 * Coordinates that are not given keep their current value.
 *
 * @param left The X coordinate of the left bound.
 * @param top The Y coordinate of the top bound.
 * @param right The X coordinate of the right bound.
 * @param bottom The Y coordinate of the bottom bound.
 */
fun Drawable.setBounds(
    left: Int = bounds.left,
    top: Int = bounds.top,
    right: Int = bounds.right,
    bottom: Int = bounds.bottom
) {
    // The member setBounds(Int, Int, Int, Int) wins over this extension, so this does not recurse.
    setBounds(left, top, right, bottom)
}
