/*
 * Downloadable background data: items join the background list through ColorBackground, and
 * categories group them.
 */
package com.lanbenix.backgrounderaser.model

import android.graphics.Bitmap

/**
 * A background served from storage: its file [imageName] in its category's folder, the remote
 * [thumbnailUrl], and [imageBitmap] once loaded.
 */
class CloudBackgroundItem(
    val imageName: String,
    val thumbnailUrl: String,
    var imageBitmap: Bitmap? = null,
    var isDownloading: Boolean = false
) : ColorBackground()

/**
 * A category's display name, its storage folder and its items.
 */
class CloudBackgroundCategory(
    val name: String,
    val folder: String,
    val items: List<CloudBackgroundItem>
)
