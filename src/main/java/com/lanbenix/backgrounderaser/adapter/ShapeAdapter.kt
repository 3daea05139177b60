/*
 * Shows a list of shapes in which position 0 is a separate header cell and every later position is
 * a tinted shape cell, each with a selection marker. Both cell kinds load their image resource
 * with Glide. On a tap, a cell reports the shape's imageResId and its position to the caller and
 * then moves the selection there. Selection lives in the isSelected flag of the Shape objects
 * themselves, so the passed list is changed in place, and selectPosition leaves exactly one flag
 * set.
 */
package com.lanbenix.backgrounderaser.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.model.Shape
import com.bumptech.glide.Glide
import app.ui.binding.ShapeItemBinding
import app.ui.binding.ShapeNoneItemBinding

/**
 * onItemClick receives the tapped shape's imageResId, which the type allows to be null, and the
 * adapter position.
 */
class ShapeAdapter(
    private val shapes: List<Shape>,
    private val onItemClick: (Int?, Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder.itemViewType) {
            VIEW_TYPE_HEADER -> {
                // The cast holds because getItemViewType returns the header type only for position
                // 0, and onCreateViewHolder builds a ShapeImageViewHolder for that type.
                viewHolder as ShapeImageViewHolder
                val context = viewHolder.itemView.context
                Glide.with(context.applicationContext)
                    .load(shapes[position].imageResId)
                    .into(viewHolder.binding.icon)

                // select image view
                if (shapes[position].isSelected) {
                    // INVISIBLE rather than GONE keeps the marker's space, so toggling selection
                    // does not shift the cell layout.
                    viewHolder.binding.selectView.visibility = View.VISIBLE
                } else {
                    viewHolder.binding.selectView.visibility = View.INVISIBLE
                }
                // The header icon is drawn in its own colours on a grey_blue_2 card, whereas item
                // cells tint their icon.
                viewHolder.binding.icon.clearColorFilter()
                viewHolder.binding.shapeCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context, R.color.grey_blue_2
                    )
                )
                viewHolder.itemView.setOnClickListener {
                    handleHeaderClick(
                        position,
                        it
                    )
                }
            }
            VIEW_TYPE_ITEM -> {
                viewHolder as ShapeViewHolder
                val context = viewHolder.itemView.context
                Glide.with(context.applicationContext)
                    .load(shapes[position].imageResId)
                    .placeholder(R.color.grey_blue_2)
                    .into(viewHolder.binding.icon)

                // select image view
                if (shapes[position].isSelected) {
                    viewHolder.binding.selectView.visibility = View.VISIBLE
                    // SRC_IN replaces the colour of every opaque pixel of the icon. The shape
                    // becomes a solid main_color silhouette when selected and a grey_blue_2 one
                    // otherwise.
                    viewHolder.binding.icon.setColorFilter(
                        ContextCompat.getColor(
                            context, R.color.main_color
                        ), PorterDuff.Mode.SRC_IN
                    )
                } else {
                    viewHolder.binding.selectView.visibility = View.INVISIBLE
                    viewHolder.binding.icon.setColorFilter(
                        ContextCompat.getColor(
                            context, R.color.grey_blue_2
                        ), PorterDuff.Mode.SRC_IN
                    )
                }
                viewHolder.binding.shapeCard.setCardBackgroundColor(Color.WHITE)
                viewHolder.itemView.setOnClickListener { handleItemClick(position, it) }
            }
        }
    }

    /**
     * Both click handlers notify the caller first and only then move the selection, so during the
     * callback the Shape flags still mark the previous selection.
     */
    private fun handleHeaderClick(position: Int, view: View) {
        onItemClick.invoke(shapes[position].imageResId, position)
        selectPosition(position)
    }

    private fun handleItemClick(position: Int, view: View) {
        onItemClick.invoke(shapes[position].imageResId, position)
        selectPosition(position)
    }

    /**
     * Out-of-range positions are ignored. Otherwise every selected shape is cleared and redrawn,
     * then the target is set and redrawn. For example, with shape 2 selected, selectPosition(4)
     * notifies index 2 and then 4. Reselecting the same index clears and sets it again, notifying
     * it twice.
     */
    fun selectPosition(position: Int) {
        if (position < 0 || position >= itemCount) return
        shapes.forEachIndexed { index, shape ->
            if (shape.isSelected) {
                shape.isSelected = false
                notifyItemChanged(index)
            }
        }

        shapes[position].isSelected = true
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int = shapes.size

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any unknown view type falls back to the plain item cell.
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val binding =
                    ShapeNoneItemBinding.inflate(
                        LayoutInflater.from(viewGroup.context),
                        viewGroup,
                        false
                    )
                ShapeImageViewHolder(binding)
            }
            VIEW_TYPE_ITEM -> {
                val binding =
                    ShapeItemBinding.inflate(
                        LayoutInflater.from(viewGroup.context),
                        viewGroup,
                        false
                    )
                ShapeViewHolder(binding)
            }
            else -> {
                val binding =
                    ShapeItemBinding.inflate(
                        LayoutInflater.from(viewGroup.context),
                        viewGroup,
                        false
                    )
                ShapeViewHolder(binding)
            }
        }
    }

    /**
     * Only position 0 is the header, and an empty list has no header at all.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM
    }

    companion object {
        const val VIEW_TYPE_HEADER = 1
        const val VIEW_TYPE_ITEM = 2
    }

    class ShapeImageViewHolder(val binding: ShapeNoneItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ShapeViewHolder(val binding: ShapeItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
