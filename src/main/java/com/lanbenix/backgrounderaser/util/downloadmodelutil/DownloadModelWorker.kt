/*
 * A WorkManager worker runs the model download and turns its callback outcome into a work Result.
 * doWork starts the download on the IO dispatcher. A CompletableDeferred joins the callback-based
 * download to the suspending worker: onSuccess and onError complete it, and the worker suspends
 * until then.
 */
package com.lanbenix.backgrounderaser.util.downloadmodelutil

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadModelWorker(
    private val context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            val deferred = CompletableDeferred<Result>()
            try {
                CloudModelAutoBackgroundUtils.getInstance()
                    .downloadModelFile(context, object : DownloadCallback {
                        override fun onSuccess() {
                            deferred.complete(Result.success())
                        }

                        override fun onError() {
                            deferred.complete(Result.failure())
                        }
                    })
            } catch (e: Exception) {
                // An exception while starting the request also ends as failure; only the first
                // complete call takes effect, and any later one is ignored.
                deferred.complete(Result.failure())
            }
            return@withContext deferred.await()
        }
    }

    companion object {
        const val WORKER_TAG = "tag_download_model_worker"
    }
}
