/*
 * Downloads a model file from Firebase Storage into the app's private files directory and reports
 * the outcome in two ways: through the caller's DownloadCallback and as RxBus events. The success
 * and failure listeners call the callback before publishing the matching event. While bytes
 * arrive, the progress listener publishes whole-number percentages. One shared instance is
 * reachable through the companion object.
 */
package com.lanbenix.backgrounderaser.util.downloadmodelutil

import android.content.Context
import com.google.firebase.storage.FirebaseStorage
import eventbus.ModelAutoBgEvent
import eventbus.RxBus
import java.io.File
import kotlin.math.roundToInt

class CloudModelAutoBackgroundUtils {

    fun downloadModelFile(context: Context, asyncCallback: DownloadCallback) {
        val modelDir = File(context.filesDir, "image_matting/models/modnet")
        val modelFile = File(modelDir, MODEL_FILE_NAME)

        // Any earlier copy is removed before the request, so the old file is gone even if this
        // download then fails.
        if (modelFile.exists()) modelFile.delete()

        val storage = FirebaseStorage.getInstance().reference
        val modelRef = storage.child(FIREBASE_STORAGE_MODEL)

        // The directory must exist before getFile writes into it.
        if (modelDir.exists().not()) modelDir.mkdirs()
        val task = modelRef.child(MODEL_FILE_NAME).getFile(modelFile)
        task.addOnSuccessListener {
            asyncCallback.onSuccess()
            RxBus.publish(ModelAutoBgEvent.ModelAutoBgDownloaded())
        }.addOnFailureListener {
            asyncCallback.onError()
            RxBus.publish(ModelAutoBgEvent.ModelAutoBgDownloadFailed())
        }
        // For example, 512 of 2048 bytes gives 25.0, published as 25; when the total is not yet
        // known (0 or less), 0 is sent and no division by zero happens.
        task.addOnProgressListener { taskSnapshot ->
            val progress = if (taskSnapshot.totalByteCount > 0) ((100.0 * taskSnapshot.bytesTransferred) / taskSnapshot.totalByteCount) else 0.0
            RxBus.publish(ModelAutoBgEvent.ModelAutoBgDownloading(progress.roundToInt()))
        }
    }

    companion object {
        const val FIREBASE_STORAGE_MODEL = "background_eraser/model"
        const val MODEL_FILE_NAME = "hrnet_w18.nb"

        private val instance = CloudModelAutoBackgroundUtils()

        fun getInstance(): CloudModelAutoBackgroundUtils {
            return instance
        }
    }
}
