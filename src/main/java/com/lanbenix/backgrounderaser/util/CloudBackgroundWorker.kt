package com.lanbenix.backgrounderaser.util

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters

/** Downloads one background from storage (see [CloudBackgroundUtils]); fails with no network. */
class CloudBackgroundWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val folder = inputData.getString(KEY_FOLDER)
        val imageName = inputData.getString(KEY_IMAGE_NAME)
        if (folder == null || imageName == null || !NetworkStateManager.isConnected(applicationContext)) {
            return Result.failure()
        }
        val downloaded = CloudBackgroundUtils.getInstance().downloadBackground(applicationContext, folder, imageName) {
            setProgressAsync(Data.Builder().putInt(KEY_PROGRESS, it).build())
        }
        return if (downloaded) Result.success() else Result.failure()
    }

    companion object {
        const val KEY_PROGRESS = "progress"
        private const val KEY_FOLDER = "folder"
        private const val KEY_IMAGE_NAME = "image_name"

        fun request(folder: String, imageName: String): OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(CloudBackgroundWorker::class.java)
                .setInputData(Data.Builder().putString(KEY_FOLDER, folder).putString(KEY_IMAGE_NAME, imageName).build())
                .build()
    }
}
