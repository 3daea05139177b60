package com.lanbenix.backgrounderaser.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.lanbenix.backgrounderaser.model.CloudBackgroundCategory
import com.lanbenix.backgrounderaser.model.CloudBackgroundItem
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.io.FileNotFoundException

/**
 * Backgrounds downloaded from storage live under filesDir/background/<folder>/<imageName>.
 */
class CloudBackgroundUtils {

    private fun file(context: Context, folder: String, item: CloudBackgroundItem): File =
        File(context.filesDir, "background/$folder/${item.imageName}")

    fun isDownloaded(context: Context, folder: String, item: CloudBackgroundItem): Boolean =
        file(context, folder, item).let { it.exists() && it.length() > 0L }

    /** Decodes the downloaded file of [item]; fails when it is missing or unreadable. */
    fun fetchBackgroundImage(context: Context, folder: String, item: CloudBackgroundItem): Single<Bitmap> =
        Single.fromCallable {
            BitmapFactory.decodeFile(file(context, folder, item).path)
                ?: throw FileNotFoundException(item.imageName)
        }

    /** Plain for now: no category list is served yet, so it is empty. */
    fun fetchCategories(context: Context): Single<List<CloudBackgroundCategory>?> =
        Single.just(emptyList())

    companion object {
        private val instance = CloudBackgroundUtils()

        fun getInstance(): CloudBackgroundUtils = instance

        fun api(): CloudBackgroundUtils = instance
    }
}
