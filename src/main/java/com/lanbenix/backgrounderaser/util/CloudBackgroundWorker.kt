/*
 * A WorkManager worker that turns the callback-based download into the ListenableFuture that
 * WorkManager expects. The future completes when the download's onDone fires, and each progress
 * percent is published as work progress under KEY_PROGRESS. Requests are built by request, which
 * packs the folder and image name into the input data that startWork reads.
 */
package com.lanbenix.backgrounderaser.util

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture

/** Downloads one background from storage (see [CloudBackgroundUtils]); fails with no network. */
class CloudBackgroundWorker(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {

    /**
     * The completer is set once: either at once when input is missing or there is no network, or
     * later from the download's onDone.
     */
    override fun startWork(): ListenableFuture<Result> = CallbackToFutureAdapter.getFuture { completer ->
        val folder = inputData.getString(KEY_FOLDER)
        val imageName = inputData.getString(KEY_IMAGE_NAME)
        if (folder == null || imageName == null || !NetworkStateManager.isConnected(applicationContext)) {
            completer.set(Result.failure())
        } else {
            CloudBackgroundUtils.getInstance().downloadBackground(applicationContext, folder, imageName, {
                // Observers read the percent from the work's progress Data under KEY_PROGRESS.
                setProgressAsync(Data.Builder().putInt(KEY_PROGRESS, it).build())
            }) { completer.set(if (it) Result.success() else Result.failure()) }
        }
        "download $folder/$imageName"
    }

    companion object {
        const val KEY_PROGRESS = "progress"
        private const val KEY_FOLDER = "folder"
        private const val KEY_IMAGE_NAME = "image_name"

        /**
         * The request has no network constraint, so the connection check in startWork is what
         * turns down offline runs.
         */
        fun request(folder: String, imageName: String): OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(CloudBackgroundWorker::class.java)
                .setInputData(Data.Builder().putString(KEY_FOLDER, folder).putString(KEY_IMAGE_NAME, imageName).build())
                .build()
    }
}
