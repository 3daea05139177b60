/*
 * Lists shape category names as selectable titles. The selected title is coloured main_color and
 * shows its marker, while the rest are grey_blue. A tap passes the category's own position field
 * to the caller and then moves the selection. The selection is stored in the isSelected flags of
 * the ShapeCategory objects in the passed list.
 */
package com.lanbenix.backgrounderaser.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.model.ShapeCategory
import app.ui.binding.ShapeCategoryItemBinding

class ShapeCategoryAdapter(
    private val categories: List<ShapeCategory>,
    private val onCategoryClick: (Int) -> Unit
) :
    RecyclerView.Adapter<ShapeCategoryAdapter.ShapeCategoryViewHolder>() {

    override fun onBindViewHolder(viewHolder: ShapeCategoryViewHolder, position: Int) {
        val context = viewHolder.itemView.context

        viewHolder.binding.titleText.text = categories[position].name

        if (categories[position].isSelected) {
            viewHolder.binding.titleText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.main_color
                )
            )
            viewHolder.binding.selectView.visibility = View.VISIBLE
        } else {
            viewHolder.binding.titleText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.grey_blue
                )
            )
            // INVISIBLE keeps the marker's space, so the title does not move when the selection
            // changes.
            viewHolder.binding.selectView.visibility = View.INVISIBLE
        }

        viewHolder.itemView.setOnClickListener { handleClick(position, it) }
    }

    private fun handleClick(position: Int, view: View) {
        // The callback gets the category's position property, which need not equal the adapter
        // index used for selection.
        onCategoryClick.invoke(categories[position].position)
        selectPosition(position)
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): ShapeCategoryViewHolder {
        val binding =
            ShapeCategoryItemBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        return ShapeCategoryViewHolder(binding)
    }

    /**
     * Out-of-range indexes are ignored. Otherwise every selected category is cleared and redrawn
     * before the target is set and redrawn, leaving exactly one selected. For example, moving from
     * 1 to 3 notifies index 1 and then 3.
     */
    fun selectPosition(position: Int) {
        if (position < 0 || position >= itemCount) return
        categories.forEachIndexed { index, category ->
            if (category.isSelected) {
                category.isSelected = false
                notifyItemChanged(index)
            }
        }
        categories[position].isSelected = true
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int = categories.size

    class ShapeCategoryViewHolder(val binding: ShapeCategoryItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
