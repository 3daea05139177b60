/*
 * Shows a list of background choices (image, color picker, single color, gradient) as cards with
 * an icon, a selection marker and, for picker items only, an extra background view. Each bind
 * picks a branch by the item's subtype and sets every view property that branch relies on, because
 * holders are recycled across subtypes. Selection lives in each item's isSelected flag, changed in
 * place. A tap reports the item to the callback and then moves the selection through selectItem,
 * which notifies only the rows whose flag changed. setPickerColor pushes a newly picked color into
 * the picker items so their card and icon tint refresh.
 */
package com.lanbenix.backgrounderaser.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ColorItemBinding
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.model.ColorBackground
import com.lanbenix.backgrounderaser.model.ColorPickerBackground
import com.lanbenix.backgrounderaser.model.GradientColorBackground
import com.lanbenix.backgrounderaser.model.ImageBackground
import com.lanbenix.backgrounderaser.model.OneColorBackground
import com.bumptech.glide.Glide

class ColorBackgroundAdapter(
    dataSet: List<ColorBackground>,
    onItemClick: ((ColorBackground, Int) -> Unit)
) :
    RecyclerView.Adapter<ColorBackgroundAdapter.ColorBackgroundViewHolder>() {
    /**
     * Holds the caller's list by reference, not a copy, so isSelected and picker color changes
     * made here are visible to whoever supplied the list.
     */
    private val colorBackgrounds: List<ColorBackground>
    private val onItemClickListener: ((ColorBackground, Int) -> Unit)

    init {
        colorBackgrounds = dataSet
        onItemClickListener = onItemClick
    }


    /**
     * Picks the icon tint over a picked color: a luminance below 0.5 counts as dark and gets a
     * white icon. For example, black has luminance 0 and gets white, while yellow (0xFFFFFF00) is
     * about 0.93 and gets dark_blue.
     */
    fun isDarkColor(color: Int): Boolean {
        return ColorUtils.calculateLuminance(color) < 0.5
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ColorBackgroundViewHolder {
        val binding: ColorItemBinding =
            ColorItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ColorBackgroundViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return colorBackgrounds.size
    }

    override fun onBindViewHolder(viewHolder: ColorBackgroundViewHolder, position: Int) {
        val context: Context = viewHolder.itemView.context
        val colorBackground: ColorBackground = colorBackgrounds[position]
        // Image items use a fixed grey card with a padded, dark_blue tinted icon, and the extra
        // background view is hidden.
        if (colorBackground is ImageBackground) {
            Glide.with(context.applicationContext)
                .load(colorBackground.imageRes)
                .into(viewHolder.binding.imgIcon)
            viewHolder.binding.imgIcon.setPadding(24, 24, 24, 24)
            viewHolder.binding.imgIcon.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.dark_blue
                ), PorterDuff.Mode.SRC_IN
            )
            if (colorBackgrounds[position].isSelected) {
                viewHolder.binding.selectView.setVisibility(View.VISIBLE)
            } else {
                viewHolder.binding.selectView.setVisibility(View.INVISIBLE)
            }
            viewHolder.binding.cardColor.setCardBackgroundColor(ContextCompat.getColor(context, R.color.grey))
            viewHolder.binding.background.setVisibility(View.GONE)
        } else if (colorBackground is ColorPickerBackground) {
            Glide.with(context.applicationContext)
                .load(colorBackground.imageRes)
                .into(viewHolder.binding.imgIcon)
            viewHolder.binding.imgIcon.setPadding(24, 24, 24, 24)
            if (colorBackgrounds[position].isSelected) {
                viewHolder.binding.selectView.setVisibility(View.VISIBLE)
            } else {
                viewHolder.binding.selectView.setVisibility(View.INVISIBLE)
            }
            // A color of 0 is treated like no color at all: grey card and dark_blue tint, the same
            // look as an image item.
            if (colorBackground.color == 0) {
                viewHolder.binding.cardColor.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.grey
                    )
                )
                viewHolder.binding.imgIcon.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.dark_blue
                    ), PorterDuff.Mode.SRC_IN
                )
            } else {
                viewHolder.binding.cardColor.setCardBackgroundColor(colorBackground.color)
                // The tint follows the card's luminance so the icon stays readable on any picked
                // color.
                if (isDarkColor(colorBackground.color)) {
                    viewHolder.binding.imgIcon.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        ), PorterDuff.Mode.SRC_IN
                    )
                } else {
                    viewHolder.binding.imgIcon.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.dark_blue
                        ), PorterDuff.Mode.SRC_IN
                    )
                }
            }
            viewHolder.binding.background.setVisibility(View.VISIBLE)
        } else if (colorBackground is OneColorBackground) {
            // The image and picker branches leave a tint on imgIcon, so a recycled holder must
            // drop it before it shows a plain color.
            viewHolder.binding.imgIcon.clearColorFilter()
            // -1 is white shown with a border, 0 means no color
            when (colorBackground.color) {
                Color.WHITE -> {
                    Glide.with(context.applicationContext)
                        .load(R.drawable.color_white_border)
                        .into(viewHolder.binding.imgIcon)
                    viewHolder.binding.imgIcon.setPadding(0, 0, 0, 0)
                    viewHolder.binding.cardColor.setCardBackgroundColor(Color.WHITE)
                }
                Color.TRANSPARENT -> {
                    Glide.with(context.applicationContext)
                        .load(R.drawable.ic_none)
                        .into(viewHolder.binding.imgIcon)
                    viewHolder.binding.imgIcon.setPadding(24, 24, 24, 24)
                    viewHolder.binding.cardColor.setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.grey
                        )
                    )
                }
                else -> {
                    // Any other color is drawn by the card alone. Cancelling the Glide request
                    // first stops an earlier load into this recycled view from landing after the
                    // image is cleared.
                    Glide.with(context.applicationContext).clear(viewHolder.binding.imgIcon)
                    viewHolder.binding.imgIcon.setImageBitmap(null)
                    viewHolder.binding.cardColor.setCardBackgroundColor(colorBackground.color)
                }
            }
            if (colorBackgrounds[position].isSelected) {
                viewHolder.binding.selectView.setVisibility(View.VISIBLE)
            } else {
                viewHolder.binding.selectView.setVisibility(View.INVISIBLE)
            }
            viewHolder.binding.background.setVisibility(View.GONE)
        } else if (colorBackground is GradientColorBackground) {
            // For gradients the color field is used as a drawable resource id, not an ARGB value,
            // and the image fills a white card with no padding.
            viewHolder.binding.imgIcon.setImageResource(colorBackground.color)
            viewHolder.binding.imgIcon.setPadding(0, 0, 0, 0)
            viewHolder.binding.imgIcon.clearColorFilter()
            viewHolder.binding.cardColor.setCardBackgroundColor(Color.WHITE)
            if (colorBackgrounds[position].isSelected) {
                viewHolder.binding.selectView.setVisibility(View.VISIBLE)
            } else {
                viewHolder.binding.selectView.setVisibility(View.INVISIBLE)
            }
            viewHolder.binding.background.setVisibility(View.GONE)
        }


        // The callback runs before the selection moves. Inside it, the clicked item's isSelected
        // still holds its old value and the previous selection is still set.
        viewHolder.itemView.setOnClickListener {
            onItemClickListener(colorBackgrounds[position], position)
            selectItem(position)
        }
    }

    /**
     * Clears every selected flag and notifies each changed row, then selects position. An
     * out-of-range position such as -1 only clears, which makes it act like clearSelection.
     */
    fun selectItem(position: Int) {
        colorBackgrounds.withIndex().forEach { (index, item) ->
            if (item.isSelected) {
                item.isSelected = false
                notifyItemChanged(index)
            }
        }
        if (position >= 0 && position < colorBackgrounds.size) {
            colorBackgrounds[position].isSelected = true
            notifyItemChanged(position)
        }
    }

    fun clearSelection() {
        colorBackgrounds.withIndex().forEach { (index, item) ->
            if (item.isSelected) {
                item.isSelected = false
                notifyItemChanged(index)
            }
        }
    }


    /**
     * Writes color into every ColorPickerBackground item and rebinds just those rows. Passing 0
     * returns them to the grey no-color look.
     */
    fun setPickerColor(color: Int) {
        for (i in colorBackgrounds.indices) {
            if (colorBackgrounds[i] is ColorPickerBackground) {
                (colorBackgrounds[i] as ColorPickerBackground).color = color
                notifyItemChanged(i)
            }
        }
    }

    class ColorBackgroundViewHolder(val binding: ColorItemBinding) : RecyclerView.ViewHolder(binding.root)

}
