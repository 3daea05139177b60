/*
 * Lists and fetches backgrounds from Firebase Storage. fetchCategories runs its downloads
 * synchronously inside the callable, so it must be subscribed off the main thread.
 * downloadBackground works through callbacks, and isDownloaded and fetchBackgroundImage read the
 * files it leaves. Every download is written to a .part file and renamed only on success, so a
 * non-empty final file is taken as complete. One shared instance comes from getInstance.
 */
package com.lanbenix.backgrounderaser.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.google.firebase.storage.FirebaseStorage
import com.lanbenix.backgrounderaser.model.CloudBackgroundCategory
import com.lanbenix.backgrounderaser.model.CloudBackgroundItem
import io.reactivex.rxjava3.core.Single
import org.json.JSONArray
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Downloadable backgrounds, served from storage under background_eraser/background: the list
 * categories.json (`[{"name": …, "folder": …, "images": ["a.jpg", …]}, …]`), each image at
 * <folder>/<image> and its thumbnail at <folder>/thumbnails/<image>. Downloaded backgrounds live
 * under filesDir/background/<folder>/<imageName>, thumbnails under the cache.
 */
class CloudBackgroundUtils {

    private fun file(context: Context, folder: String, imageName: String): File =
        File(context.filesDir, "background/$folder/$imageName")

    /**
     * A zero-length file counts as not downloaded.
     */
    fun isDownloaded(context: Context, folder: String, item: CloudBackgroundItem): Boolean =
        file(context, folder, item.imageName).let { it.exists() && it.length() > 0L }

    /** Decodes the downloaded file of [item]; fails when it is missing or unreadable. */
    fun fetchBackgroundImage(context: Context, folder: String, item: CloudBackgroundItem): Single<Bitmap> =
        Single.fromCallable {
            // decodeFile yields null for a missing or undecodable file; that becomes an error on
            // the Single rather than a null bitmap.
            BitmapFactory.decodeFile(file(context, folder, item.imageName).path)
                ?: throw FileNotFoundException(item.imageName)
        }

    /** Reads the category list from storage, each item with its thumbnail fetched into the cache. */
    fun fetchCategories(context: Context): Single<List<CloudBackgroundCategory>?> =
        Single.fromCallable<List<CloudBackgroundCategory>?> {
            // The list is downloaded again on every call and replaces the cached copy, while
            // thumbnails already in the cache are reused.
            val list = File(context.cacheDir, "background/$CATEGORIES_FILE")
            // A failed download fails the Single. Malformed JSON, or a missing "folder", "images"
            // or "name" key, throws from the JSON calls and fails it too.
            if (!download("$STORAGE_FOLDER/$CATEGORIES_FILE", list)) throw FileNotFoundException(CATEGORIES_FILE)
            val categories = JSONArray(list.readText())
            (0 until categories.length()).map { i ->
                val category = categories.getJSONObject(i)
                val folder = category.getString("folder")
                val images = category.getJSONArray("images")
                val items = (0 until images.length()).map { j ->
                    val name = images.getString(j)
                    val thumbnail = File(context.cacheDir, "background/$folder/thumbnails/$name")
                    // A thumbnail that cannot be fetched does not fail the list; that item gets an
                    // empty string in place of a file URI.
                    val found = thumbnail.exists() || download("$STORAGE_FOLDER/$folder/thumbnails/$name", thumbnail)
                    CloudBackgroundItem(name, if (found) Uri.fromFile(thumbnail).toString() else "")
                }
                CloudBackgroundCategory(category.getString("name"), folder, items)
            }
        }

    /**
     * Downloads the background [imageName] of [folder], telling [onProgress] the percent done and
     * then [onDone] whether it is on disk.
     */
    fun downloadBackground(
        context: Context,
        folder: String,
        imageName: String,
        onProgress: (Int) -> Unit,
        onDone: (Boolean) -> Unit,
    ) = download("$STORAGE_FOLDER/$folder/$imageName", file(context, folder, imageName), onProgress, onDone)

    /** Copies the storage object at [path] into [file] through a part file, so a broken copy never counts. */
    private fun download(path: String, file: File, onProgress: (Int) -> Unit, onDone: (Boolean) -> Unit) {
        // The parent folders are made first, so the part file can be written beside its final
        // name.
        file.parentFile?.mkdirs()
        // Until the rename, the final path holds either nothing or an earlier complete copy.
        val part = File(file.path + ".part")
        FirebaseStorage.getInstance().reference.child(path).getFile(part)
            .addOnSuccessListener { onDone(part.renameTo(file)) }
            .addOnFailureListener { onDone(false) }
            .addOnProgressListener {
                // Example: 512 of 2048 bytes gives 25. The floor of 1 avoids dividing by a total
                // that is zero or negative.
                onProgress((100 * it.bytesTransferred / it.totalByteCount.coerceAtLeast(1)).toInt())
            }
    }

    /** [download] that waits for its end; off the main thread only, where the listeners run. */
    private fun download(path: String, file: File): Boolean {
        // The latch turns the callback into a blocking call; it is released by onDone whether the
        // download succeeded or not.
        val done = CountDownLatch(1)
        var downloaded = false
        download(path, file, {}) {
            downloaded = it
            done.countDown()
        }
        // After TIMEOUT_SECONDS without an answer the result stays false, even though the download
        // may still finish and write the file later.
        done.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        return downloaded
    }

    companion object {
        private const val STORAGE_FOLDER = "background_eraser/background"
        private const val CATEGORIES_FILE = "categories.json"
        private const val TIMEOUT_SECONDS = 60L
        private val instance = CloudBackgroundUtils()

        fun getInstance(): CloudBackgroundUtils = instance
    }
}
