/*
 * Lists downloadable backgrounds for one folder, showing the remote thumbnail or, once the file is
 * on disk, the local copy, plus download, progress and edit overlays. The item objects carry their
 * own isDownloading and isSelected flags. The public setters change those flags and redraw the
 * whole list, and onBindViewHolder reads them back. setData takes a list and folder only while the
 * current list is empty. A click reports the folder, the item and its index to onItemClick unless
 * that item is downloading.
 */
package com.lanbenix.backgrounderaser.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CloudBackgroundItemBinding
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.model.CloudBackgroundItem
import com.lanbenix.backgrounderaser.util.CloudBackgroundUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File

class CloudBackgroundAdapter(
    private val onItemClick: (folder: String, item: CloudBackgroundItem, index: Int) -> Unit
) : RecyclerView.Adapter<CloudBackgroundAdapter.CloudBackgroundViewHolder>() {

    private var items: List<CloudBackgroundItem> = listOf()
    /**
     * Set by setData and read during binding; nothing is bound before then because the item count
     * is 0.
     */
    private lateinit var folder: String

    fun setData(data: List<CloudBackgroundItem>, folder: String) {
        // Once a non-empty list is in place, later calls are ignored even if they pass a different
        // folder, while an empty list leaves the next call free to set data.
        if (items.isEmpty()) {
            this.items = data
            this.folder = folder
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CloudBackgroundViewHolder {
        return CloudBackgroundViewHolder(
            CloudBackgroundItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: CloudBackgroundViewHolder, position: Int) {
        // Marks the holder as not recyclable, so it is not handed to another position with
        // leftover Glide loads or padding.
        holder.setIsRecyclable(false)
        val item = items[position]
        holder.itemView.context?.let {
            Glide.with(it.applicationContext).load(item.thumbnailUrl).into(holder.binding.imgThumbnail)
            Glide.with(it.applicationContext).load(R.drawable.ic_download_cloud).into(holder.binding.imgDownload)
            holder.binding.imgThumbnail.setPadding(0, 0, 0, 0)
        }

        // The download icon shows by default and is hidden only when CloudBackgroundUtils reports
        // the item as downloaded for this folder.
        holder.binding.imgDownload.visibility = View.VISIBLE
        CloudBackgroundUtils.getInstance().apply {
            if (this.isDownloaded(holder.itemView.context, folder, item)) {
                holder.binding.imgDownload.visibility = View.GONE
                // The local copy is read from filesDir/background/<folder>/<imageName>; a missing
                // or zero-length file leaves the remote thumbnail in place.
                val dir = File(holder.itemView.context?.filesDir, "background/$folder")
                if (dir.exists()) {
                    val file = File(dir, item.imageName)
                    if (file.exists() && file.length() > 0L) {
                        // DiskCacheStrategy.NONE makes Glide skip its disk cache for this file and
                        // load it straight from the path.
                        Glide.with(holder.itemView.context.applicationContext)
                            .load(file)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(holder.binding.imgThumbnail)
                    }
                }
            }
        }

        if (item.isDownloading) {
            holder.binding.progressBar.visibility = View.VISIBLE
        } else {
            holder.binding.progressBar.visibility = View.GONE
        }

        holder.binding.layoutEdit.visibility = View.GONE
        // Only a selected item gets the edit overlay, which shows the sliders icon padded 40 px on
        // each side.
        if (item.isSelected) {
            holder.binding.layoutEdit.visibility = View.VISIBLE
            Glide.with(holder.itemView.context.applicationContext).load(R.drawable.ic_sliders).into(holder.binding.imgEdit)
            holder.binding.imgEdit.setPadding(40, 40, 40, 40)
        }

        holder.itemView.setOnClickListener {
            // Taps are dropped while the item's isDownloading flag is set.
            if (!item.isDownloading) onItemClick(folder, items[position], position)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class CloudBackgroundViewHolder(
        val binding: CloudBackgroundItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    fun setDownloading(index: Int, isDownloading: Boolean) {
        /**
         * An out-of-range index changes no item but still triggers a full redraw.
         */
        if (index in items.indices) items[index].isDownloading = isDownloading
        notifyDataSetChanged()
    }

    fun selectItem(index: Int, isSelected: Boolean) {
        // Every item loses its mark and its downloading flag first, so at most one item ends up
        // selected; for example, selectItem(2, true) over items 0..4 leaves only item 2 marked.
        items.forEach {
            if (it.isSelected) it.isSelected = false
            if (it.isDownloading) it.isDownloading = false
        }
        if (index in items.indices) {
            items[index].isSelected = isSelected
            items[index].isDownloading = false
        }
        notifyDataSetChanged()
    }

    fun selectByName(name: String) {
        // Marks each item whose imageName equals name, so duplicate names would all be marked and
        // no match leaves nothing selected; downloading flags are kept as they are.
        items.forEach {
            if (it.isSelected) it.isSelected = false
            if (it.imageName == name) it.isSelected = true
        }
        notifyDataSetChanged()
    }

    fun clearSelection() {
        items.forEach {
            it.isSelected = false
            it.isDownloading = false
        }
        notifyDataSetChanged()
    }
}
