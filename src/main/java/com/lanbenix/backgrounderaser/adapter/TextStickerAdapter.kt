/*
 * Renders a fixed list of text-style templates as preview tiles, one of which can serve as a none
 * option. Each bind chooses between the none placeholder and a styled preview built from the
 * template's text and colours. A tap passes the template and its position to onItemClick.
 */
package com.lanbenix.backgrounderaser.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.dialog.StrokeTextSpan
import app.ui.binding.TextTemplateItemBinding
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.model.TextStickerInfo

class TextStickerAdapter(
    private val textStickers: List<TextStickerInfo>,
    private val onItemClick: (textStickerInfo: TextStickerInfo, index: Int) -> Unit
) : RecyclerView.Adapter<TextStickerAdapter.TextStickerViewHolder>() {

    class TextStickerViewHolder(
        val binding: TextTemplateItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: TextStickerViewHolder, position: Int) {
        val textStickerInfo = textStickers[position]
        val context = holder.itemView.context
        /**
         * An entry counts as the none option only when its text is literally "none" and its text
         * colour is 0, in which case the placeholder image and grey card replace the text.
         */
        if (textStickerInfo.text == "none" && textStickerInfo.textColor == 0) {
            holder.binding.imgNone.visibility = View.VISIBLE
            holder.binding.tvTextTemplate.visibility = View.GONE
            holder.binding.view.visibility = View.VISIBLE
            holder.binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.grey))
        } else {
            holder.binding.imgNone.visibility = View.GONE
            holder.binding.tvTextTemplate.visibility = View.VISIBLE
            holder.binding.view.visibility = View.INVISIBLE
            holder.binding.cardView.setCardBackgroundColor(Color.TRANSPARENT)
            // StrokeTextSpan gets the template's stroke colour together with fixed values that
            // every tile shares.
            val customSpan = StrokeTextSpan(textStickerInfo.textStrokeColor, 10f, 0xFF, 0xFF)
            val spannableString = SpannableString(textStickerInfo.text)
            // The span covers index 0 to 1, so the stroke reaches only the first character, and
            // the text needs at least one character.
            spannableString.setSpan(customSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE )
            holder.binding.tvTextTemplate.text = spannableString
            holder.binding.tvTextTemplate.setTextColor(textStickerInfo.textColor)
            // A background of 0, which is fully transparent in ARGB, is replaced with grey so that
            // the preview still has a backdrop.
            if (textStickerInfo.textBackgroundColor == 0) {
                holder.binding.tvTextTemplate.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.grey
                    )
                )
            } else {
                holder.binding.tvTextTemplate.setBackgroundColor(textStickerInfo.textBackgroundColor)
            }
        }
        holder.itemView.setOnClickListener {
            // Looks the template up at click time by the bound position; this adapter never
            // changes the list.
            onItemClick(textStickers[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextStickerViewHolder {
        return TextStickerViewHolder(
            TextTemplateItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return textStickers.size
    }
}
