package com.lanbenix.backgrounderaser.ui.erase

import app.dialog.DownloadDialog

/** Dismisses the download dialog and notifies the activity. */
internal class CancelDownloadAction(
    private val dialog: DownloadDialog,
    private val activity: EraseActivity,
) : () -> Unit {
    override fun invoke() {
        // The dialog closes before the activity is told the download was cancelled.
        dialog.dismiss()
        activity.onDownloadCancelled()
    }
}
