/*
 * Runs a model-file download as a WorkManager job, turning the callback-based download utility
 * into the future that a ListenableWorker must return. The future completes with success or
 * failure from the callback, and with failure if starting the download throws.
 */
package com.lanbenix.backgrounderaser.model

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import com.lanbenix.backgrounderaser.util.downloadmodelutil.CloudModelAutoBackgroundUtils
import com.lanbenix.backgrounderaser.util.downloadmodelutil.DownloadCallback

public class DownloadModelWorker(private val context: Context, params: WorkerParameters) :
    ListenableWorker(context, params) {
    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer ->
            val modelDownloadCallback: DownloadCallback = object : DownloadCallback {
                override fun onError() {
                    completer.set(Result.failure())
                }

                override fun onSuccess() {
                    completer.set(Result.success())
                }
            }
            // Only the synchronous start of the download is guarded here; errors reported later
            // arrive through onError. The callback object returned below becomes the adapter's
            // debug tag.
            try {
                CloudModelAutoBackgroundUtils.getInstance().downloadModelFile(context, modelDownloadCallback)
            } catch (e: Exception) {
                completer.set(Result.failure())
            }
            return@getFuture modelDownloadCallback
        }
    }

    companion object {
        const val TAG = "tag_download_model_worker"
    }
}
