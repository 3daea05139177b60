/*
 * A no-argument callback that asks the album screen's view model to delete the images its adapter
 * has selected.
 */
package com.lanbenix.backgrounderaser.ui.album

internal class DeleteSelectedAction(
    private val activity: AlbumActivity
) : () -> Unit {
    override fun invoke() {
        // The selection is read when invoked, not when this action is built.
        activity.vm.deleteSelected(activity.imageAdapter.getSelectedImages())
    }
}
