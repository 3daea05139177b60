package com.lanbenix.backgrounderaser.ui.erase

import aimodel.AiModelStatus

/** Marks the given AI-model entry as finished. */
internal class AiModelFinishedAction(private val status: AiModelStatus) : () -> Unit {
    override fun invoke() {
        // Sets the status to finished with no other side effect.
        status.setFinished(true)
    }
}
