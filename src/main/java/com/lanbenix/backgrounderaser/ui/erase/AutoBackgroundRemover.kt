/*
 * The remover listens on RxBus for model download events and reacts to them on the main thread.
 * start() checks whether the model is on disk and then either runs it or calls download().
 * download() enqueues the worker and sets the downloading flag, and onEvent acts only while that
 * flag is set. A finished download leads into removeBackground(), which computes the mask on an IO
 * thread and applies it on the main thread. Both subscriptions are held in one container, which is
 * cleared when the activity is destroyed. The AiModelStatus is shared with the finish and guide
 * actions.
 */
package com.lanbenix.backgrounderaser.ui.erase

import aimodel.AiModelStatus
import aimodel.ImageMatting
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.dialog.NoAiDialog
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.extension.subscribeIoObserveMainSingle
import com.lanbenix.backgrounderaser.receiver.NetworkState
import com.lanbenix.backgrounderaser.util.AppUtils
import com.lanbenix.backgrounderaser.util.NetworkStateManager
import com.lanbenix.backgrounderaser.util.downloadmodelutil.DownloadModelWorker
import eventbus.ModelAutoBgEvent
import eventbus.RxBus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Removes the background of the picture the editor opens: runs the matting model on it, after
 * downloading the model (DownloadModelWorker, progress in the download dialog) when it is not on
 * disk. No network, a failed download or a failed run offer NoAiDialog: go on by hand, or retry.
 * The picture lies [space] px inside the editor's bitmap before it is scaled.
 */
internal class AutoBackgroundRemover(
    private val activity: EraseActivity,
    private val space: Int,
) : DefaultLifecycleObserver {
    /**
     * Passed to AiModelFinishedAction and ShowBackgroundGuideAction; start() reads its processing
     * and finished flags to avoid a second run.
     */
    private val status = AiModelStatus()
    /**
     * Holds the event subscription and the matting run, so clearing it on destroy stops both from
     * calling back into the activity.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set when the worker is enqueued and cleared by a downloaded or failed event or by cancel();
     * EraseActivity reads it to send a dialog cancel here instead of to the background sheet.
     */
    var downloading = false
        private set
    private val noAiDialog = NoAiDialog.create(activity)
        .setCancelable(false)
        .onContinue(AiModelFinishedAction(status))
        // Posted: the dialog dismisses itself after this callback, which would hide it shown again.
        .onRetry { activity.binding.root.post { download() } }

    init {
        // Registered so onDestroy below is called with the activity's lifecycle.
        activity.lifecycle.addObserver(this)
        // observeOn moves handling to the main thread, where the dialogs and the view model's
        // LiveData can be touched.
        disposables.add(
            RxBus.listen(ModelAutoBgEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onEvent(it) }
        )
    }

    /** Runs once a picture shows, unless it already ran or runs. */
    fun start() {
        // showPicture calls this every time a result bitmap arrives; once a run is going or done,
        // later calls return here.
        if (status.isProcessing || status.isFinished) return
        if (ImageMatting.isModelDownloaded(activity)) removeBackground() else download()
    }

    private fun download() {
        // When offline, nothing is enqueued and downloading stays false, so NoAiDialog's continue
        // or retry decides what follows.
        if (NetworkStateManager.getNetworkState(activity) == NetworkState.DISCONNECTED) {
            noAiDialog.show()
            return
        }
        // Set before the dialog shows, so the first progress event is not dropped by onEvent.
        downloading = true
        val dialog = activity.downloadDialog
        dialog.setIcon(R.drawable.ic_download_cloud).show()
        dialog.resetProgress()
        dialog.showDownloading(CancelDownloadAction(dialog, activity))
        // If work under the tag is already active, no second request is queued; this object still
        // picks up that work's events.
        if (!AppUtils.isWorkActive(activity, DownloadModelWorker.WORKER_TAG)) {
            WorkManager.getInstance(activity).enqueue(
                OneTimeWorkRequestBuilder<DownloadModelWorker>().addTag(DownloadModelWorker.WORKER_TAG).build()
            )
        }
    }

    /** Stops the download; the picture stays as it is for the hand tools. */
    fun cancel() {
        // Cleared first, so events from the cancelled work are ignored by onEvent.
        downloading = false
        WorkManager.getInstance(activity).cancelAllWorkByTag(DownloadModelWorker.WORKER_TAG)
        AiModelFinishedAction(status).invoke()
    }

    private fun onEvent(event: ModelAutoBgEvent) {
        // Events that arrive after a cancel, a failure or a finished download are dropped.
        if (!downloading) return
        val dialog = activity.downloadDialog
        when (event) {
            is ModelAutoBgEvent.ModelAutoBgDownloading -> dialog.setProgress(event.progress)
            is ModelAutoBgEvent.ModelAutoBgDownloaded -> {
                downloading = false
                dialog.setProgress(100)
                dialog.showSuccess()
                removeBackground()
            }
            is ModelAutoBgEvent.ModelAutoBgDownloadFailed -> {
                downloading = false
                dialog.dismiss()
                noAiDialog.show()
            }
        }
    }

    /** Applies the model's mask to the drawing view as one undoable step, then shows the tip. */
    private fun removeBackground() {
        // With no picture in the drawing view, nothing runs and the status is left untouched.
        val bitmap = activity.binding.drawingView.currentBitmap ?: return
        status.setProcessing(true)
        activity.vm.loading.value = true
        // The model runs on the original picture without the margin, not on the editor's bitmap.
        val picture = activity.vm.originBitmap
        // The editor's bitmap is the picture with [space] around it, scaled to fit the view.
        val inset = space * bitmap.width.toFloat() / (picture.width + 2 * space)
        val area = RectF(inset, inset, bitmap.width - inset, bitmap.height - inset)
        disposables.add(
            Single.fromCallable { ImageMatting.foregroundMask(activity, picture) }
                .subscribeIoObserveMainSingle()
                .subscribe({ mask ->
                    val full = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
                    // A new bitmap starts transparent, so the mask stretched into area leaves the
                    // margin clear, and full matches the editor's bitmap pixel for pixel.
                    Canvas(full).drawBitmap(mask, null, area, Paint(Paint.FILTER_BITMAP_FLAG))
                    activity.binding.drawingView.applyMask(full)
                    closeDialogs()
                    ShowBackgroundGuideAction(status, activity).invoke()
                }, {
                    // Clearing processing means a later start() is no longer blocked by it.
                    status.setProcessing(false)
                    closeDialogs()
                    noAiDialog.show()
                })
        )
    }

    private fun closeDialogs() {
        // Used by both outcomes; the download dialog is dismissed even when the model was already
        // on disk.
        activity.vm.loading.value = false
        activity.downloadDialog.dismiss()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // clear() disposes the held subscriptions, so no result reaches the activity after it is
        // destroyed.
        disposables.clear()
    }
}
