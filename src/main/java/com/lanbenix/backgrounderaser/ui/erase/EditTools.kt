/*
 * Connects the Smooth cards, the lasso view and the guide button to the drawing view. The drawing
 * view's onPictureChanged callback runs showPicture(), which marks the current smoothing level and
 * refreshes the lasso view. EraseActivity calls select() when the tool changes and closeGuide()
 * when the guide must go. The guide's back callback is enabled when the guide is added and
 * disabled again in closeGuide().
 */
package com.lanbenix.backgrounderaser.ui.erase

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.extension.replaceFragment
import com.lanbenix.backgrounderaser.model.Tool
import com.lanbenix.backgrounderaser.ui.guide.GuideFragment

/**
 * The editor's Smooth and Cutout controls and the tool guide: the smoothing cards, the lasso
 * surface (`cropImageView`, shown with the Cutout tool) and the guide button, on [activity]'s
 * drawing view. Back closes an open guide.
 */
internal class EditTools(private val activity: EraseActivity) {

    private val binding = activity.binding
    /**
     * A card's position in this list is the smoothing level it applies.
     */
    private val smoothCards = binding.run { listOf(btnSmooth0, btnSmooth1, btnSmooth2, btnSmooth3, btnSmooth4, btnSmooth5) }
    private val guideBack = object : OnBackPressedCallback(false) {
        // Goes through the activity, so its popup guide is closed along with the fragment.
        override fun handleOnBackPressed() = activity.closeGuide()
    }

    init {
        smoothCards.forEachIndexed { level, card -> card.setOnClickListener { binding.drawingView.smooth(level) } }
        // The lasso view's result is cut out of the drawing view's picture.
        binding.cropImageView.onCutout = { binding.drawingView.cutOut(it) }
        binding.drawingView.onPictureChanged = { showPicture() }
        binding.btnGuide.setOnClickListener {
            // The guide opens for the tool currently selected in the drawing view.
            activity.replaceFragment(R.id.fragmentHost, GuideFragment.newInstance(binding.drawingView.tool))
            guideBack.isEnabled = true
        }
        activity.onBackPressedDispatcher.addCallback(activity, guideBack)
    }

    /** With Cutout the lasso surface takes the drawing view's place. */
    fun select(index: Int) {
        binding.cropImageView.isVisible = index == Tool.Cutout.index
        // INVISIBLE, not GONE, keeps the drawing view's size in the layout while the lasso view
        // covers it.
        binding.drawingView.isInvisible = index == Tool.Cutout.index
        showPicture()
    }

    private fun showPicture() {
        smoothCards.forEachIndexed { level, card ->
            val color = if (level == binding.drawingView.smoothLevel) R.color.smooth_level_selected else R.color.smooth_level
            card.setCardBackgroundColor(ContextCompat.getColor(activity, color))
        }
        // Refreshed only while the lasso view shows, so it starts from the latest picture.
        if (binding.cropImageView.isVisible) binding.cropImageView.setImageBitmap(binding.drawingView.currentBitmap)
    }

    /** Removes the tool guide if it shows. */
    fun closeGuide() {
        val fragments = activity.supportFragmentManager
        fragments.findFragmentByTag(GuideFragment::class.java.simpleName)?.let {
            // commitNow removes the guide at once, before the callback is disabled.
            fragments.beginTransaction().remove(it).commitNow()
        }
        guideBack.isEnabled = false
    }
}
