package com.lanbenix.backgrounderaser.ui.erase

import com.lanbenix.backgrounderaser.R
import aimodel.AiModelStatus

/** Shows the "switch background color" guide, then marks the model finished. */
internal class ShowBackgroundGuideAction(
    private val status: AiModelStatus,
    private val activity: EraseActivity,
) : () -> Unit {
    override fun invoke() {
        // Status stays processing while the guide is open and becomes finished only when
        // GuideDismissedAction runs.
        status.setProcessing(true)
        activity.showGuide(
            activity.binding.btnBackground,
            activity.getString(R.string.guide_switch_background_color),
            GuideDismissedAction(status),
        )
    }
}
