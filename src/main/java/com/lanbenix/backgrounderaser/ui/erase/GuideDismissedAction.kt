package com.lanbenix.backgrounderaser.ui.erase

import aimodel.AiModelStatus

/** Marks the AI-model entry as finished once the guide is dismissed. */
internal class GuideDismissedAction(private val status: AiModelStatus) : () -> Unit {
    override fun invoke() {
        // Runs on guide dismissal and sets the given status to finished.
        status.setFinished(true)
    }
}
