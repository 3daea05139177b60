/*
 * Reacts to WorkInfo updates for one cloud background download. On success it marks the item
 * selected and downloaded, loads the background from the folder and shows the dialog's completed
 * state. On failure it shows a network toast and the dialog's failure state, then clears the
 * item's downloading flag.
 */
package com.lanbenix.backgrounderaser.ui.erase

import android.widget.Toast

import androidx.work.WorkInfo

import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.adapter.CloudBackgroundAdapter
import com.lanbenix.backgrounderaser.model.CloudBackgroundItem

/** Reveals the cloud background on WorkInfo success, else reports the download failure. */
internal class CloudDownloadObserver(
    private val adapter: CloudBackgroundAdapter,
    private val position: Int,
    private val activity: EraseActivity,
    private val index: Int,
    private val item: CloudBackgroundItem,
    private val folder: String,
) : (WorkInfo?) -> Unit {
    override fun invoke(info: WorkInfo?) {
        info ?: return
        // Any other state, such as RUNNING or CANCELLED, falls through with no effect.
        if (info.state == WorkInfo.State.SUCCEEDED) {
            adapter.selectItem(position, true)
            activity.updateDownloadState(index, true)
            activity.vm.loadCloudBackground(item, folder)
            activity.downloadDialog.setProgress(100)
            activity.downloadDialog.showSuccess()
        } else if (info.state == WorkInfo.State.FAILED) {
            Toast.makeText(
                activity,
                activity.getString(R.string.notification_network),
                Toast.LENGTH_SHORT,
            ).show()
            activity.downloadDialog.showFailed()
            adapter.setDownloading(position, false)
        }
    }
}
