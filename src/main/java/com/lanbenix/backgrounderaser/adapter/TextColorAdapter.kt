/*
 * Displays a palette of text colours as cards: transparent shows a "none" icon, white shows a
 * drawable on a white card, and every other value becomes the card's own colour. Selection is held
 * in the isSelected flags of the TextColor objects. selectColor clears those flags, marks one
 * entry, redraws the changed cells and then reports the entry, its index and whether a user tap
 * caused it. Taps go through selectColor with fromUser true, while selectColorByValue picks an
 * entry by colour value with fromUser false.
 */
package com.lanbenix.backgrounderaser.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.model.TextColor
import com.bumptech.glide.Glide
import app.ui.binding.TextColorItemBinding

class TextColorAdapter(
    private val colors: List<TextColor>,
    private val onColorClick: (TextColor, Int, Boolean) -> Unit
) :
    RecyclerView.Adapter<TextColorAdapter.TextColorViewHolder>() {

    override fun onBindViewHolder(viewHolder: TextColorViewHolder, position: Int) {
        val context = viewHolder.itemView.context
        val colorObject = colors[position]

        viewHolder.binding.imgIcon.clearColorFilter()

        when (colorObject.color) {
            Color.TRANSPARENT -> {
                Glide.with(context.applicationContext)
                    .load(R.drawable.ic_none)
                    .into(viewHolder.binding.imgIcon)
                viewHolder.binding.background.visibility = View.VISIBLE
                // setPadding takes pixels, so the none icon is inset 10 px on each side of the
                // grey card. The other branches reset the padding to 0 because view holders are
                // reused across bindings.
                viewHolder.binding.imgIcon.setPadding(10, 10, 10, 10)
                viewHolder.binding.colorCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context, R.color.grey
                    )
                )
            }
            Color.WHITE -> {
                viewHolder.binding.background.visibility = View.GONE
                Glide.with(context.applicationContext)
                    .load(R.drawable.color_white_border)
                    .into(viewHolder.binding.imgIcon)
                viewHolder.binding.imgIcon.setPadding(0, 0, 0, 0)
                viewHolder.binding.colorCard.setCardBackgroundColor(Color.WHITE)
            }
            else -> {
                viewHolder.binding.background.visibility = View.GONE
                // Cancels and clears any image of an earlier transparent or white binding, so only
                // the card colour shows.
                Glide.with(context.applicationContext).clear(viewHolder.binding.imgIcon)
                viewHolder.binding.imgIcon.setImageBitmap(null)
                viewHolder.binding.imgIcon.setPadding(0, 0, 0, 0)
                viewHolder.binding.colorCard.setCardBackgroundColor(colors[position].color)
            }
        }

        // INVISIBLE keeps the marker's space, so selecting a swatch does not shift its layout.
        if (colors[position].isSelected) {
            viewHolder.binding.selectView.visibility = View.VISIBLE
        } else {
            viewHolder.binding.selectView.visibility = View.INVISIBLE
        }

        viewHolder.itemView.setOnClickListener { handleClick(position, it) }
    }

    private fun handleClick(position: Int, view: View) {
        selectColor(position, true)
    }

    /**
     * The cells are notified before onColorClick runs, so the callback already sees the new
     * selection flags. This method has no bounds check of its own; its callers pass only a bound
     * position or an index from iterating the list.
     */
    private fun selectColor(position: Int, fromUser: Boolean) {
        colors.forEachIndexed { index, textColor ->
            if (textColor.isSelected) {
                textColor.isSelected = false
                notifyItemChanged(index)
            }
        }
        colors[position].isSelected = true
        notifyItemChanged(position)

        onColorClick.invoke(colors[position], position, fromUser)
    }

    /**
     * Selects every entry whose colour equals value and, after each onColorClick, calls
     * onItemClick with that index. With duplicate values the last match ends up selected, and with
     * no match nothing changes. For example, for [TRANSPARENT, WHITE, RED] and RED, selectColor(2,
     * false) runs and then onItemClick(2) is called.
     */
    fun selectColorByValue(value: Int, onItemClick: (Int) -> Unit) {
        colors.forEachIndexed { index, color ->
            if (color.color == value) {
                selectColor(index, false)
                onItemClick.invoke(index)
            }
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): TextColorViewHolder {
        val binding =
            TextColorItemBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        return TextColorViewHolder(binding)
    }

    override fun getItemCount(): Int = colors.size

    class TextColorViewHolder(val binding: TextColorItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
