/*
 * Connects two lists to drawingView.cutShape. The shape list passes a decoded mask, or null for
 * row 0, and the category list scrolls the shape list through ShapeCategoryScroller, while
 * scrolling the shapes feeds back into the category selection. open must run before close, as it
 * records the mask and row that close restores; done only hides the panel.
 */
package com.lanbenix.backgrounderaser.ui.erase

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.lanbenix.backgrounderaser.adapter.ShapeAdapter
import com.lanbenix.backgrounderaser.adapter.ShapeCategoryAdapter
import com.lanbenix.backgrounderaser.ui.view.CenterLayoutManager
import com.lanbenix.backgrounderaser.util.ShapePresets

/**
 * The Shape panel (clShape): a tapped shape cuts the picture to it as one step, "none" (row 0)
 * removes it; close puts back the shape in force when the panel opened, done keeps the choice.
 * A category tap scrolls to its shapes, and scrolling the shapes selects their category.
 */
class ShapeTool(private val activity: EraseActivity) {

    private val binding = activity.binding
    private val shapes = ShapePresets.getShapes()
    private val categories = ShapePresets.getShapeCategories(activity)
    private val shapeAdapter = ShapeAdapter(shapes) { resId, position -> choose(resId, position) }
    private val categoryAdapter = ShapeCategoryAdapter(categories, ShapeCategoryScroller(shapeAdapter, activity))
    /** Decoded once each, so choosing the shape in force again is no new step. */
    private val masks = HashMap<Int, Bitmap>()
    /**
     * Row of the chosen shape in the shape list, 0 for none.
     */
    private var position = 0
    private var positionAtOpen = 0
    private var maskAtOpen: Bitmap? = null

    init {
        // Smooth scrolls on the shape list end with the target at the start edge, so a category's
        // first shape leads the row.
        binding.rvShape.layoutManager = object : LinearLayoutManager(activity, HORIZONTAL, false) {
            override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
                startSmoothScroll(object : LinearSmoothScroller(activity) {
                    override fun getHorizontalSnapPreference() = SNAP_TO_START
                }.apply { targetPosition = position })
            }
        }
        binding.rvShape.adapter = shapeAdapter
        binding.rvShapeCategory.layoutManager = CenterLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.rvShapeCategory.adapter = categoryAdapter
        binding.rvShape.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val first = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // The category whose first shape is the last one at or before the first visible
                // row. Example: categories starting at 0, 8 and 15 with row 10 first visible give
                // index 1. coerceAtLeast(0) keeps the index valid when no category starts that
                // early.
                val index = categories.indexOfLast { it.position <= first }.coerceAtLeast(0)
                // Only a change of category selects and scrolls, not every scroll event.
                if (!categories[index].isSelected) {
                    categoryAdapter.selectPosition(index)
                    binding.rvShapeCategory.smoothScrollToPosition(index)
                }
            }
        })
        binding.btnShapeClose.setOnClickListener { close() }
        // Done keeps the current shape.
        binding.btnShapeDone.setOnClickListener { binding.clShape.visibility = View.GONE }
    }

    fun open() {
        // Recorded so close can cut this same mask again.
        maskAtOpen = binding.drawingView.shapeMask
        positionAtOpen = position
        binding.clShape.visibility = View.VISIBLE
    }

    private fun choose(resId: Int?, position: Int) {
        this.position = position
        // Row 0 and a missing resource both mean no shape.
        val mask = if (position == 0 || resId == null) null
        else masks.getOrPut(resId) { BitmapFactory.decodeResource(activity.resources, resId) }
        binding.drawingView.cutShape(mask)
    }

    private fun close() {
        // Applying the recorded mask again undoes any shape chosen since open.
        binding.drawingView.cutShape(maskAtOpen)
        position = positionAtOpen
        shapeAdapter.selectPosition(position)
        binding.clShape.visibility = View.GONE
    }
}
