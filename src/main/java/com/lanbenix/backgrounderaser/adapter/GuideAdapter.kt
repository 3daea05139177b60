/*
 * Displays a fixed list of guide pages, each pairing text from a string resource with an image
 * loaded through Glide. It holds no selection and sets no click handling, so binding each row is
 * all it does.
 */
package com.lanbenix.backgrounderaser.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemGuideBinding
import com.lanbenix.backgrounderaser.model.Guide
import com.bumptech.glide.Glide

class GuideAdapter(
    dataSet: List<Guide>
) :
    RecyclerView.Adapter<GuideAdapter.GuideViewHolder>() {
    private val guides: List<Guide>


    init {
        guides = dataSet
    }

    override fun onBindViewHolder(viewHolder: GuideViewHolder, position: Int) {
        val context: Context = viewHolder.itemView.context
        // stringId is a resource id resolved through the row's context, so the text follows the
        // current locale.
        viewHolder.binding.tvGuide.setText(context.getString(guides[position].stringId))
        // Glide is bound to the application context, so the load is not tied to the lifecycle of
        // the screen that hosts the list.
        Glide.with(context.applicationContext)
            .load(guides[position].imageId)
            .into(viewHolder.binding.imgGuide)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): GuideViewHolder {
        val binding: ItemGuideBinding =
            ItemGuideBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return GuideViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return guides.size
    }

    class GuideViewHolder(val binding: ItemGuideBinding) :
        RecyclerView.ViewHolder(binding.root)

}
