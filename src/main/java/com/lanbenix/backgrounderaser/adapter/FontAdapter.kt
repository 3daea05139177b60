/*
 * Lists fonts as text rows drawn in their own typeface and keeps the chosen one highlighted. The
 * list starts empty and is replaced as a whole by setFonts, and selection is stored in each Font's
 * isSelected flag. A tap and selectFontByName both clear the old flags and set the new one before
 * calling the callback, so the callback sees the updated state.
 */
package com.lanbenix.backgrounderaser.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FontItemBinding
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.model.Font

class FontAdapter(onItemClick: ((Font, Int) -> Unit)) :
    RecyclerView.Adapter<FontAdapter.FontViewHolder>() {
    private val onItemClickListener: ((Font, Int) -> Unit)
    private var fonts: List<Font> = emptyList()

    init {
        onItemClickListener = onItemClick
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): FontViewHolder {
        val binding: FontItemBinding =
            FontItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return FontViewHolder(binding)
    }

    /**
     * Swaps in the new list without copying it and redraws every row, since no per-item difference
     * is computed.
     */
    fun setFonts(data: List<Font>) {
        fonts = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return fonts.size
    }

    override fun onBindViewHolder(viewHolder: FontViewHolder, position: Int) {
        val context: Context = viewHolder.itemView.context
        val font: Font = fonts[position]
        viewHolder.binding.textView.setText(font.name)
        // Selected rows get white text on the selected background. In both states a null typeface
        // falls back to Typeface.DEFAULT.
        if (font.isSelected) {
            viewHolder.binding.textView.setTextColor(Color.WHITE)
            viewHolder.binding.textView.setBackgroundResource(R.drawable.bg_font_item_selected)
            viewHolder.binding.textView.setTypeface(font.typeface ?: Typeface.DEFAULT)
        } else {
            viewHolder.binding.textView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.dark_blue
                )
            )
            viewHolder.binding.textView.setBackgroundResource(R.drawable.bg_font_item)
            viewHolder.binding.textView.setTypeface(font.typeface ?: Typeface.DEFAULT)
        }
        viewHolder.itemView.setOnClickListener(View.OnClickListener { v: View ->
            selectFont(
                position
            )
        })
    }

    /**
     * Returns early on an empty list. Otherwise position must be a valid index, because it is used
     * without a range check.
     */
    fun selectFont(position: Int) {
        if (fonts.isEmpty()) return
        for ((index, value) in fonts.withIndex()) {
            if (value.isSelected) {
                value.isSelected = false
                notifyItemChanged(index)
            }
        }
        fonts[position].isSelected = true
        notifyItemChanged(position)
        onItemClickListener(fonts[position], position)
    }

    /**
     * Clears and matches in one pass, so a font that is already selected and matches is cleared
     * and then selected again. Every font with exactly that name is selected and reported to the
     * callback. If none matches, all fonts are cleared and the callback is never called.
     */
    fun selectFontByName(name: String) {
        for ((index, value) in fonts.withIndex()) {
            if (value.isSelected) {
                value.isSelected = false
                notifyItemChanged(index)
            }
            if (value.name == name) {
                value.isSelected = true
                notifyItemChanged(index)
                onItemClickListener(value, index)
            }
        }
    }


    class FontViewHolder(val binding: FontItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
