package com.lanbenix.backgrounderaser.ui.erase

import android.view.View

import com.lanbenix.backgrounderaser.model.Ratio

/** Selects frame 1, applies the chosen ratio and toggles the ratio view on and off. */
internal class FrameRatioSelector(private val activity: EraseActivity) : (Ratio) -> Unit {
    /**
     * The frame index is always 1 and the ratio view always ends up GONE.
     */
    override fun invoke(ratio: Ratio) {
        activity.frameAdapter.selectFrame(1)
        activity.vm.setRatio(ratio, 1)
        activity.binding.frameSpace.setVisibility(View.VISIBLE)
        activity.binding.frameSpace.setVisibility(View.GONE)
    }
}
