/*
 * Lists outline styles as cards and keeps one selected through the isSelected flags in dataSet.
 * NONE is drawn as a grey square placeholder, and every other style shows its preview image in a
 * white card with a 4:3 selection frame. While AdsConstant.adsEnabled is false, NEON_COLOR and
 * TWO_COLOR carry a pro badge, and tapping them calls onProClick instead of selecting. Any other
 * tap goes through selectItem, which updates the flags, redraws the changed rows and then passes
 * the outline to onItemClick. getSelectedOutline reads the same flags.
 */
package com.lanbenix.backgrounderaser.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.OutlineItemBinding
import com.lanbenix.adsmodule.AdsConstant
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.model.Outline
import com.lanbenix.backgrounderaser.model.OutlineStyle
import com.bumptech.glide.Glide

class OutlineAdapter(
    private val dataSet: List<Outline>,
    val onItemClick: (Outline, Int) -> Unit,
    val onProClick: () -> Unit
) :
    RecyclerView.Adapter<OutlineAdapter.OutlineViewHolder>() {

    class OutlineViewHolder(val binding: OutlineItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutlineViewHolder {
        val binding = OutlineItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OutlineViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: OutlineViewHolder, position: Int) {
        val context = holder.itemView.context
        // The badge is hidden first so a recycled holder does not keep it. Only the pro-style
        // branch below shows it again.
        holder.binding.imgPro.visibility = View.GONE
        val item = dataSet[position]

        if (item.isSelected) {
            holder.binding.selectView.visibility = View.VISIBLE
        } else {
            holder.binding.selectView.visibility = View.INVISIBLE
        }

        // Each branch sets visibility, card colour, frame ratio and padding, so the holder never
        // keeps values from a row of the other kind.
        if (item.outlineStyle == OutlineStyle.NONE) {
            holder.binding.view.visibility = View.VISIBLE
            holder.binding.imgIcon.visibility = View.GONE
            holder.binding.imgNone.visibility = View.VISIBLE
            holder.binding.cardViewOutlineStyle.setCardBackgroundColor(ContextCompat.getColor(context, R.color.grey))
            (holder.binding.selectView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "1:1"
            // setPadding takes raw pixels. The NONE card gets a wider left inset than the other
            // styles.
            holder.itemView.setPadding(18,10,4,10)
        } else {
            holder.binding.view.visibility = View.GONE
            holder.binding.imgIcon.visibility = View.VISIBLE
            holder.binding.imgNone.visibility = View.GONE
            (holder.binding.selectView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "4:3"

            Glide.with(context.applicationContext).load(item.imageResId).into(holder.binding.imgIcon)
            holder.binding.cardViewOutlineStyle.setCardBackgroundColor(Color.WHITE)
            holder.itemView.setPadding(4,10,4,10)
            // This matches the tap test below, so the badged styles are exactly the styles that
            // open onProClick.
            if (item.outlineStyle == OutlineStyle.NEON_COLOR || item.outlineStyle == OutlineStyle.TWO_COLOR) {
                if (!AdsConstant.adsEnabled) holder.binding.imgPro.visibility = View.VISIBLE
            }
        }

        holder.itemView.setOnClickListener {
            // The flag is read when the row is tapped, not when it was bound. A change to
            // adsEnabled after binding therefore affects taps even before the badge is redrawn.
            if ((item.outlineStyle == OutlineStyle.NEON_COLOR || item.outlineStyle == OutlineStyle.TWO_COLOR) && !AdsConstant.adsEnabled) {
                onProClick()
            } else selectItem(position)
        }
    }

    /**
     * The position is not range-checked, so it must be a valid index. onItemClick runs after the
     * flags change, so getSelectedOutline called inside it returns the new item. Tapping the row
     * that is already selected still calls the callback.
     */
    fun selectItem(position: Int) {
        for (i in dataSet.indices) {
            if (dataSet[i].isSelected) {
                dataSet[i].isSelected = false
                notifyItemChanged(i)
            }
        }
        dataSet[position].isSelected = true
        notifyItemChanged(position)
        onItemClick(dataSet[position], position)
    }

    /**
     * Returns null when no outline is flagged.
     */
    fun getSelectedOutline(): Outline? =
        dataSet.find { it.isSelected }
}
