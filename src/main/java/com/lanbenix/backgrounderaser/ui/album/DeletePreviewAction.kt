/*
 * A no-argument callback that passes its stored album screen to AlbumActivity.deletePreview each
 * time it runs.
 */
package com.lanbenix.backgrounderaser.ui.album

internal class DeletePreviewAction(private val activity: AlbumActivity) : () -> Unit {
    override fun invoke() {
        // Passes the activity explicitly to the static handler on each invocation.
        AlbumActivity.deletePreview(activity)
    }
}
