/*
 * Kotlin shorthands for looking up a system service by type and for reading styled attributes
 * through a TypedArray that is recycled once the block returns.
 */
package app.view.ext

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat

/**
 * Returns null when the platform has no service for T.
 */
inline fun <reified T : Any> Context.getService(): T? = ContextCompat.getSystemService(this, T::class.java)

inline fun Context.withStyledAttributes(@StyleRes resId: Int, attrs: IntArray, block: TypedArray.() -> Unit) {
    // The block must not keep the TypedArray, because it is recycled right after the block
    // returns.
    obtainStyledAttributes(resId, attrs).apply(block).recycle()
}

inline fun Context.withStyledAttributes(
    set: AttributeSet? = null,
    attrs: IntArray,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0,
    block: TypedArray.() -> Unit,
) {
    obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes).apply(block).recycle()
}
