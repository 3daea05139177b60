package com.lanbenix.backgrounderaser.ui.album

import kotlin.jvm.internal.Lambda

internal class InitViewAction9(
    private val activity: AlbumActivity
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // The selection is read when invoked, not when this action is built.
        activity.vm.deleteSelected(activity.imageAdapter.getSelectedImages())
    }
}
