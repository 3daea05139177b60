/*
 * Shows a grid of image Uris loaded through Glide and lets the user either open one image or, in
 * select mode, mark several. Marks live in a BooleanArray that runs parallel to images and is
 * reallocated whenever setImages replaces the list, so selection calls only make sense for indices
 * of the current list. Each change to the marked set reports the new count through
 * onUpdateSelectCount. Taps call onItemClick only outside select mode, while long presses always
 * go to onItemLongClick, and switching the mode is left to the caller.
 */
package com.lanbenix.backgrounderaser.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AlbumItemBinding
import com.lanbenix.backgrounderaser.R
import com.bumptech.glide.Glide

class AlbumAdapter(
    private val onItemClick: (image: Uri, index: Int) -> Unit,
    private val onItemLongClick: (index: Int) -> Unit,
    private val onUpdateSelectCount: ( count: Int ) -> Unit
) : RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder>() {

    class AlbumViewHolder(
        val binding: AlbumItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Swaps the check drawable, and onBindViewHolder calls it only while select mode is on.
         */
        fun setChecked(checked: Boolean) {
            binding.imgCheck.setImageResource(
                if (checked) R.drawable.ic_check_circle
                else R.drawable.ic_circle_uncheck
            )
        }
        /**
         * INVISIBLE rather than GONE keeps the check's space in the layout, so the cells don't
         * shift when the mode flips.
         */
        fun setCheckVisible(checked: Boolean) {
            binding.imgCheck.visibility = if (checked) View.VISIBLE else View.INVISIBLE
        }
    }

    val images: MutableList<Uri> = mutableListOf()
    private var selectMode = false
    /**
     * Holds one flag per entry of images, at the same indices; only setImages sizes it, so it
     * stays empty until the first call.
     */
    private var selected: BooleanArray = booleanArrayOf()

    fun isSelectMode(): Boolean = selectMode

    fun setImages(images: List<Uri>) {
        this.images.clear()
        this.images.addAll(images)
        // A fresh array drops all previous marks, so in select mode the listener is told the count
        // is now 0.
        selected = BooleanArray(this.images.size)
        if (selectMode) onUpdateSelectCount(countSelected())
        notifyDataSetChanged()
    }

    fun toggleSelection(position: Int) {
        // Throws instead of marking when select mode is off; an index outside the array throws
        // ArrayIndexOutOfBoundsException.
        if (!selectMode) throw IllegalStateException("Cannot perform select Page when selectMode is not activated!")
        selected[position] = !selected[position]
        notifyItemChanged(position)
        onUpdateSelectCount(countSelected())
    }

    fun countSelected(): Int = selected.count{ it }

    /**
     * Ids are just positions, so they identify a slot rather than a particular image.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemCount(): Int = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        return AlbumViewHolder(
            AlbumItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        val context = holder.itemView.context
        // Clearing first stops a reused holder from showing the previous image until Glide
        // delivers the new one.
        holder.binding.imgImage.setImageDrawable(null)
        Glide.with(context.applicationContext).load(images[position]).into(holder.binding.imgImage)
        // Both listeners capture the position from this bind, so a click acts on that slot.
        holder.itemView.setOnClickListener { handleItemClick(position, it) }
        holder.itemView.setOnLongClickListener { handleItemLongClick(position, it) }
        holder.setCheckVisible(selectMode)
        if (selectMode) holder.setChecked(selected[position])   // apply highlight when bind
    }

    private fun handleItemLongClick(position: Int, view: View): Boolean {
        onItemLongClick(position)
        // Returning true consumes the long press, so no ordinary click follows it.
        return true
    }

    private fun handleItemClick(position: Int, view: View) {
        // In select mode a tap toggles the mark as toggleSelection does, but without its mode
        // check; otherwise the image and its index go to onItemClick.
        if (selectMode) {
            selected[position] = !selected[position]
            notifyItemChanged(position)
            onUpdateSelectCount(countSelected())
        } else {
            onItemClick(images[position], position)
        }
    }

    fun clearSelection() {
        selected.fill(false)
        notifyDataSetChanged()
        onUpdateSelectCount(countSelected())
    }

    fun selectAll() {
        selected.fill(true)
        notifyDataSetChanged()
        onUpdateSelectCount(countSelected())
    }

    fun getImage(position: Int): Uri? {
        if (position < 0 || position >= itemCount) return null
        return images[position]
    }

    fun toggleSelectMode() {
        selectMode = !selectMode
        notifyDataSetChanged()
    }

    fun getSelectedImages(): List<Uri> {
        // Walks the flags in index order, so the result keeps album order; for example, flags
        // [true, false, true] give images 0 and 2.
        return selected.asList().mapIndexedNotNull { index, isSelected ->
            if (isSelected) getImage(index) else null
        }
    }

    /**
     * True only when no entry is unmarked, so it is true when every image is selected and also for
     * an empty album.
     */
    fun hasSelection(): Boolean = !selected.contains(false)

    /**
     * Entering select mode always starts with no marks and reports 0, while leaving it keeps the
     * marks; toggleSelectMode neither clears nor reports.
     */
    fun setSelectMode(select: Boolean) {
        selectMode = select
        if (select) {
            selected.fill(false)
            onUpdateSelectCount(countSelected())
        }
        notifyDataSetChanged()
    }
}
