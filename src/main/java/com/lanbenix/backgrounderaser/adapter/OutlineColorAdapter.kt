/*
 * Draws outline colour swatches of four kinds: a colour picker, single colours, two-colour pairs
 * and neon colours. Each kind gets its own branch of a when on the item's type. Selection lives in
 * the items' isSelected flags: selectColor moves it and reports the item to onItemClick,
 * clearSelection removes it without a callback, and getSelectedColor and getSelectedPosition read
 * it. setPickerColor writes a colour into every picker item so that its card shows that colour.
 * While AdsConstant.adsEnabled is false, picker rows carry a pro badge, and tapping them calls
 * onProClick instead of selecting.
 */
package com.lanbenix.backgrounderaser.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.OutlineColorItemBinding
import com.lanbenix.adsmodule.AdsConstant
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.model.OutlineColor
import com.lanbenix.backgrounderaser.model.OutlineColorPicker
import com.lanbenix.backgrounderaser.model.OutlineNeonColor
import com.lanbenix.backgrounderaser.model.OutlineOneColor
import com.lanbenix.backgrounderaser.model.OutlineTwoColor
import com.bumptech.glide.Glide

class OutlineColorAdapter(
    val dataSet: List<OutlineColor>,
    val onItemClick: (OutlineColor, Int) -> Unit,
    val onProClick: () -> Unit
) :
    RecyclerView.Adapter<OutlineColorAdapter.OutlineColorViewHolder>() {

    class OutlineColorViewHolder(val binding: OutlineColorItemBinding) :
        RecyclerView.ViewHolder(binding.root)



    override fun onBindViewHolder(holder: OutlineColorViewHolder, position: Int) {
        val context = holder.itemView.context
        /**
         * Padding and the badge are reset on every bind. Only some branches set them again, and a
         * recycled holder would otherwise keep the values from its previous row.
         */
        holder.itemView.setPadding(0,0,0,0)
        holder.binding.imgPro.visibility = View.GONE

        when (val item = dataSet[position]) {
            is OutlineColorPicker -> {
                Glide.with(context.applicationContext).load(item.imageRes).into(holder.binding.imgIcon)
                // The icon is inset by 24 pixels on each side so it sits inside the coloured card.
                holder.binding.imgIcon.setPadding(24, 24, 24, 24)
                // A picker colour of 0 is drawn as a grey card with a dark_blue icon. Any other
                // colour fills the card, and the icon tint is picked for contrast against it.
                if (item.color == 0) {
                    holder.binding.cardViewColor.setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.grey
                        )
                    )
                    holder.binding.imgIcon.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.dark_blue
                        ), PorterDuff.Mode.SRC_IN
                    )
                } else {
                    holder.binding.cardViewColor.setCardBackgroundColor(item.color)
                    // Pure black has luminance 0 and gets a white icon. Pure white has luminance 1
                    // and gets a dark_blue icon.
                    if (isDarkColor(item.color)) {
                        holder.binding.imgIcon.setColorFilter(
                            ContextCompat.getColor(
                                context,
                                R.color.white
                            ), PorterDuff.Mode.SRC_IN
                        )
                    } else {
                        holder.binding.imgIcon.setColorFilter(
                            ContextCompat.getColor(
                                context,
                                R.color.dark_blue
                            ), PorterDuff.Mode.SRC_IN
                        )
                    }
                }

                holder.binding.view.visibility = View.VISIBLE
                holder.binding.imgIcon.visibility = View.VISIBLE
                holder.binding.ln2Colors.visibility = View.GONE
                if (!AdsConstant.adsEnabled) holder.binding.imgPro.visibility = View.VISIBLE
            }

            is OutlineOneColor -> {
                // This removes any tint a recycled picker row left on the icon, so the drawables
                // below show their own colours.
                holder.binding.imgIcon.clearColorFilter()
                // White is drawn with the color_white_border drawable on a white card, with no
                // icon inset.
                if (item.color == Color.WHITE) {
                    // 255 255 255
                    Glide.with(context.applicationContext).load(R.drawable.color_white_border).into(holder.binding.imgIcon)
                    holder.binding.imgIcon.setPadding(0,0,0,0)
                    holder.binding.cardViewColor.setCardBackgroundColor(Color.WHITE)
                } else if (item.color == Color.TRANSPARENT) {
                    // 0 0 0 0
                    Glide.with(context.applicationContext).load(R.drawable.ic_none).into(holder.binding.imgIcon)
                    // Transparent uses the ic_none drawable, inset like the picker icon, on a grey
                    // card.
                    holder.binding.imgIcon.setPadding(24, 24, 24, 24)
                    holder.binding.cardViewColor.setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.grey
                        )
                    )
                } else {
                    // Any pending Glide load is cleared before the bitmap is nulled, so a late
                    // load from an earlier binding cannot paint over this swatch. The card
                    // background alone shows the colour.
                    Glide.with(context.applicationContext).clear(holder.binding.imgIcon)
                    holder.binding.imgIcon.setImageBitmap(null)
                    holder.binding.cardViewColor.setCardBackgroundColor(item.color)
                }
                holder.binding.view.visibility = View.GONE
                holder.binding.imgIcon.visibility = View.VISIBLE
                holder.binding.ln2Colors.visibility = View.GONE
                // Only a single-colour item at position 0 gets the extra 24-pixel left inset.
                // Every other row keeps the zero padding set at the top of the bind.
                if (position == 0) {
                    holder.itemView.setPadding(24, 0, 0, 0)
                }
            }
            is OutlineTwoColor -> {
                holder.binding.cardViewColor.setCardBackgroundColor(Color.WHITE)
                // White halves use the bordered top and bottom drawables, and other colours fill
                // the half directly. Either call replaces whatever background a recycled holder
                // had.
                if (item.color1 == Color.WHITE) holder.binding.viewColor1.setBackgroundResource(R.drawable.color_white_border_top)
                else holder.binding.viewColor1.setBackgroundColor(item.color1)
                if (item.color2 == Color.WHITE) holder.binding.viewColor2.setBackgroundResource(R.drawable.color_white_border_bot)
                else holder.binding.viewColor2.setBackgroundColor(item.color2)

                holder.binding.view.visibility = View.GONE
                holder.binding.imgIcon.visibility = View.GONE
                holder.binding.ln2Colors.visibility = View.VISIBLE
                if (position == 0) {
                    holder.itemView.setPadding( 24, 0, 0, 0)
                }
            }
            is OutlineNeonColor -> {
                // The swatch shows only color2, with its alpha dropped. For example, 0x80FF0000
                // becomes 0xFFFF0000, and a translucent white is therefore drawn as white.
                var opaqueColor = Color.rgb(Color.red(item.color2), Color.green(item.color2), Color.blue(item.color2))
                holder.binding.imgIcon.clearColorFilter()
                if (opaqueColor == Color.WHITE) {
                    // 255 255 255 255
                    Glide.with(context.applicationContext).load(R.drawable.color_white_border).into(holder.binding.imgIcon)
                    holder.binding.imgIcon.setPadding(0,0,0,0)
                    holder.binding.cardViewColor.setCardBackgroundColor(Color.WHITE)
                } else {
                    Glide.with(context.applicationContext).clear(holder.binding.imgIcon)
                    holder.binding.imgIcon.setImageBitmap(null)
                    holder.binding.cardViewColor.setCardBackgroundColor(opaqueColor)
                }
                holder.binding.view.visibility = View.GONE
                holder.binding.imgIcon.visibility = View.VISIBLE
                holder.binding.ln2Colors.visibility = View.GONE
                if (position == 0) {
                    holder.itemView.setPadding(24, 0, 0, 0)
                }
            }
        }

        /**
         * The selection frame is set after the type branch for every kind. INVISIBLE keeps the
         * frame's space in the layout, so the row does not change size.
         */
        if (dataSet[position].isSelected) {
            holder.binding.selectView.visibility = View.VISIBLE
        } else {
            holder.binding.selectView.visibility = View.INVISIBLE
        }

        holder.itemView.setOnClickListener {
            // Only picker items are gated, and the flag is read at tap time. The position used
            // here is the one captured when the row was bound.
            if ((dataSet[position] is OutlineColorPicker && !AdsConstant.adsEnabled))  onProClick()
            else {
                selectColor(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutlineColorViewHolder {
        val binding = OutlineColorItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OutlineColorViewHolder(binding)
    }

    /**
     * Every flagged row is cleared and redrawn first. The new flag is set only when the position
     * is in range, but onItemClick then reads dataSet[position], so callers must pass a valid
     * index. Re-selecting the current item still calls the callback.
     */
    fun selectColor(position: Int) {
        dataSet.forEachIndexed { index, outlineColor ->
            if (outlineColor.isSelected) {
                outlineColor.isSelected = false
                notifyItemChanged(index)
            }
        }
        if (position >= 0 && position < dataSet.size) {
            dataSet[position].isSelected = true
            notifyItemChanged(position)
        }
        onItemClick(dataSet[position], position)
    }

    /**
     * Clears the flags without calling onItemClick. Afterwards getSelectedColor returns null and
     * getSelectedPosition returns 0.
     */
    fun clearSelection() {
        dataSet.forEachIndexed { index, outlineColor ->
            if (outlineColor.isSelected) {
                outlineColor.isSelected = false
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Returns null when the list is empty or when no item is flagged.
     */
    fun getSelectedColor(): OutlineColor? =
        if (!dataSet.isNullOrEmpty()) {
            dataSet.find { it.isSelected }
        } else null

    /**
     * Redraws each picker row so the bind picks up the new card colour and icon tint. It does not
     * change the selection or call onItemClick.
     */
    fun setPickerColor(color: Int) {
        dataSet.forEachIndexed { index, outlineColor ->
            if (outlineColor is OutlineColorPicker) {
                outlineColor.color = color
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Falls back to 0 when nothing is flagged, the same value as a selection at the first index.
     */
    fun getSelectedPosition(): Int {
        if (!dataSet.isNullOrEmpty()) {
            dataSet.forEachIndexed { index, outlineColor ->
                if (outlineColor.isSelected) return index
            }
        }
        return 0;
    }

    /**
     * As an example, mid grey 0xFF808080 has a relative luminance of about 0.22, so it counts as
     * dark and its picker icon is tinted white.
     */
    private fun isDarkColor(color: Int): Boolean {
        // A colour whose luminance is below 0.5 counts as dark.
        return ColorUtils.calculateLuminance(color) < 0.5;
    }
}
