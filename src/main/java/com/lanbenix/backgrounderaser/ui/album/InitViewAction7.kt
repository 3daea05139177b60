package com.lanbenix.backgrounderaser.ui.album

import kotlin.jvm.internal.Lambda

internal class InitViewAction7(private val activity: AlbumActivity) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Passes the activity explicitly to the static handler on each invocation.
        AlbumActivity.handleAction(activity)
    }
}
