/*
 * Shows navigation entries as rows with a text title and a Glide-loaded icon, tinting both with
 * main_color when the entry is selected and dark_blue when it is not. Selection is stored in the
 * isSelected flags of the dataSet items, so the binder, selectItem and getSelectedPosition all
 * read and write the same list. A tap first reports its position through onItemClick, then moves
 * the highlight there unless the position equals Tool.Shape.index, in which case the highlight
 * stays where it was.
 */
package com.lanbenix.backgrounderaser.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.NavigationItemBinding
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.model.NavigationItem
import com.lanbenix.backgrounderaser.model.Tool
import com.bumptech.glide.Glide

class NavigationAdapter(
    private val dataSet: List<NavigationItem>,
    val onItemClick: (Int) -> Unit,
) :
    RecyclerView.Adapter<NavigationAdapter.NavigationViewHolder>() {

    class NavigationViewHolder(val binding: NavigationItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavigationViewHolder {
        val binding = NavigationItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return NavigationViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: NavigationViewHolder, position: Int) {
        val context = holder.itemView.context
        holder.binding.tvTitle.setText(dataSet[position].titleRes)
        Glide.with(context.applicationContext).load(dataSet[position].icon).into(holder.binding.imgIcon)

        // Both branches set the text colour and the icon filter, because a recycled holder keeps
        // the tint of the row it showed before.
        if (dataSet[position].isSelected) {
            holder.binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.main_color))
            holder.binding.imgIcon.setColorFilter(ContextCompat.getColor(context, R.color.main_color))
        } else {
            holder.binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.dark_blue))
            holder.binding.imgIcon.setColorFilter(ContextCompat.getColor(context, R.color.dark_blue))

        }

        holder.itemView.setOnClickListener {
            onItemClick(position)
            // The callback runs before the flags change, so getSelectedPosition called from inside
            // it still returns the previous selection.
            if (position != Tool.Shape.index) selectItem(position)
        }
    }
    /**
     * Returns the first flagged index, or 0 when nothing is flagged, so "no selection" and "first
     * entry selected" both give 0.
     */
    fun getSelectedPosition(): Int {
        for (i in dataSet.indices) {
            if (dataSet[i].isSelected) {
                return i;
            }
        }
        return 0;
    }

    fun selectItem(position: Int) {
        // An out-of-range position is ignored and leaves the current selection as it is.
        if (position >= 0 && position < dataSet.size) {
            // Every flagged row is cleared and redrawn before the new one is set, so exactly one
            // entry is flagged afterwards.
            for (i in dataSet.indices) {
                if (dataSet[i].isSelected) {
                    dataSet[i].isSelected = false
                    notifyItemChanged(i)
                }
            }
            dataSet[position].isSelected = true
            notifyItemChanged(position)
        }
    }
}
