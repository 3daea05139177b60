/*
 * Converts pixels to dp by dividing by the display density.
 */
package com.lanbenix.backgrounderaser.extension

import android.content.Context

/**
 * For example, 300 px at density 2.0 gives 150 dp.
 */
fun pxToDp(value: Float, context: Context): Float {
    return value / context.resources.displayMetrics.density
}

fun toDp(value: Float, context: Context): Float {
    return value / context.resources.displayMetrics.density
}
