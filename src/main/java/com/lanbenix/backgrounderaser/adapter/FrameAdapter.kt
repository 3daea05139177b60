/*
 * Shows frame options as an icon with a title, tinting both with main_color for the selected frame
 * and with grey blues otherwise. Selection lives in each Frame's isSelected flag. A tap reports
 * the frame to the callback and then moves the selection, except for frames flagged isCustomRatio,
 * which leave the current selection unchanged.
 */
package com.lanbenix.backgrounderaser.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemFrameBinding
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.model.Frame
import com.bumptech.glide.Glide

class FrameAdapter(
    dataSet: List<Frame>,
    onItemClick: (Frame, Int) -> Unit
) :
    RecyclerView.Adapter<FrameAdapter.FrameViewHolder>() {
    private val frames: List<Frame>
    private val onItemClickListener: ((Frame, Int) -> Unit)


    init {
        frames = dataSet
        onItemClickListener = onItemClick
    }

    override fun onBindViewHolder(viewHolder: FrameViewHolder, position: Int) {
        val context: Context = viewHolder.itemView.context
        viewHolder.binding.tvTitle.setText(frames[position].name)
        Glide.with(context.applicationContext)
            .load(frames[position].imageResId)
            .into(viewHolder.binding.imgIcon)
        if (frames[position].isSelected) {
            viewHolder.binding.tvTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.main_color
                )
            )
            // setColorFilter with only a color uses SRC_ATOP, so the icon's visible pixels take
            // the tint while its transparent areas stay clear.
            viewHolder.binding.imgIcon.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.main_color
                )
            )
        } else {
            viewHolder.binding.tvTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.grey_blue
                )
            )
            viewHolder.binding.imgIcon.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.grey_blue_2
                )
            )
        }
        // isScaleEnd aligns the scaled icon to the bottom right of its view instead of centering
        // it.
        if (frames[position].isScaleEnd) {
            viewHolder.binding.imgIcon.scaleType = ImageView.ScaleType.FIT_END
        } else {
            viewHolder.binding.imgIcon.scaleType = ImageView.ScaleType.FIT_CENTER
        }
        // The callback runs before selectFrame, so it still sees the previous selection. For
        // custom-ratio frames the selection is never moved here.
        viewHolder.itemView.setOnClickListener {
            onItemClickListener(frames[position], position)
            if (!frames[position].isCustomRatio)
                selectFrame(position)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): FrameViewHolder {
        val binding: ItemFrameBinding =
            ItemFrameBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return FrameViewHolder(binding)
    }

    /**
     * Clears every selected frame and notifies each one, then marks position, which must be a
     * valid index.
     */
    fun selectFrame(position: Int) {
        frames.withIndex().forEach { (index, frame) ->
            if (frame.isSelected) {
                frame.isSelected = false
                notifyItemChanged(index)
            }
        }
        frames[position].isSelected = true
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int {
        return frames.size
    }

    class FrameViewHolder(val binding: ItemFrameBinding) :
        RecyclerView.ViewHolder(binding.root)

}
