package com.lanbenix.backgrounderaser.ui.erase

import com.lanbenix.backgrounderaser.adapter.ShapeAdapter

/** Scrolls the shape list to a given category position. */
internal class ShapeCategoryScroller(
    private val adapter: ShapeAdapter,
    private val activity: EraseActivity,
) : (Int) -> Unit {
    override fun invoke(category: Int) {
        // Position 0 and positions at or past itemCount are ignored, so no scroll happens.
        if (category > 0 && category < adapter.itemCount) {
            activity.binding.rvShape.smoothScrollToPosition(category)
        }
    }
}
