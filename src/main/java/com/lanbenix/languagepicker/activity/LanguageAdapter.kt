/*
 * Shows a selectable RecyclerView list of languages, where each row has a name, a flag image
 * loaded from app assets and a check mark. The adapter keeps its own copy of the list and the
 * selected position. A row click moves the selection, redraws the old and new rows, and reports
 * the new position to onItemSelected.
 */
package com.lanbenix.languagepicker.activity

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.language.model.LanguageModel
import resources.AppResources

class LanguageAdapter(
    private var selectedPosition: Int = 0,
    private val onItemSelected: (Int) -> Unit
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    private val languages = ArrayList<LanguageModel>()

    /**
     * Null when selectedPosition falls outside the list, for example position 0 while the list is
     * still empty.
     */
    val selectedLanguage: LanguageModel?
        get() = if (selectedPosition in 0 until languages.size) languages[selectedPosition] else null

    /**
     * Checks whether the given [Context] is still alive and usable.
     * It returns false if the activity is destroyed or finishing.
     */
    fun Context?.isContextAlive(): Boolean {
        if (this == null) {
            return false
        }
        if (this is Activity) {
            if (isDestroyed || isFinishing) {
                return false
            }
        }
        return true
    }

    override fun getItemCount(): Int = languages.size

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.bind(languages[position], position == selectedPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        return LanguageViewHolder(
            LayoutInflater.from(parent.context).inflate(
                AppResources.layout.itemLanguage,
                parent,
                false
            )
        )
    }

    fun updateLanguages(data: List<LanguageModel>) {
        languages.clear()
        languages.addAll(data)
        // Redraws every row, since any row may have changed. selectedPosition is left as it is, so
        // it can point past a shorter list.
        notifyDataSetChanged()
    }

    inner class LanguageViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        fun bind(language: LanguageModel, selected: Boolean) {
            rootView.findViewById<TextView>(AppResources.id.tvLanguageName)?.text =
                language.languageName
            rootView.findViewById<RelativeLayout>(AppResources.id.layoutItem)?.isSelected =
                selected
            rootView.findViewById<AppCompatImageView>(AppResources.id.imgCheck)?.isSelected =
                selected
            rootView.findViewById<AppCompatImageView>(AppResources.id.imgIcon)?.let {
                if (itemView.context.isContextAlive()) {
                    // Tries the full icon name first and, if that asset fails, the part before the
                    // first hyphen, so "pt-BR" falls back to "pt.webp". Loading is skipped when
                    // the row's Activity is finishing or destroyed.
                    Glide.with(itemView.context)
                        .load("file:///android_asset/flags/${language.iconName}.webp")
                        .error(
                            Glide.with(itemView.context)
                                .load("file:///android_asset/flags/${
                                    language.iconName.substringBefore(
                                        "-"
                                    )
                                }.webp")
                        ).into(it)
                }
            }
            itemView.setOnClickListener(::onItemClick)
        }

        private fun onItemClick(view: View) {
            // The old row is refreshed before selectedPosition changes so it loses its highlight,
            // then the new row is refreshed so it gains it.
            notifyItemChanged(selectedPosition)
            selectedPosition = layoutPosition
            notifyItemChanged(selectedPosition)
            onItemSelected(selectedPosition)
        }
    }
}
