/*
 * Backs the album screen, exposing the image list, selection, loading flag and two error channels
 * as LiveData. deleteSelected removes the chosen images, then calls reloadImages on both success
 * and error, which re-reads the list from storage and clears the loading flag. removeImage only
 * edits the in-memory list. Rx subscriptions go into the inherited compositeDisposable. The set*
 * helpers and removeImage use setValue, so they must run on the main thread.
 */
package com.lanbenix.backgrounderaser.ui.album

import android.app.Application
import android.media.MediaScannerConnection
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.lanbenix.backgrounderaser.App
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.base.BaseAndroidViewModel
import com.lanbenix.backgrounderaser.extension.subscribeIoObserveIoSingle
import com.lanbenix.backgrounderaser.util.AppUtils
import com.lanbenix.backgrounderaser.util.FileHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

class AlbumVM(application: Application) : BaseAndroidViewModel(application) {

    /**
     * Set true when a delete or reload subscribes, and set false only when reloadImages finishes
     * or fails, so it stays true across the whole delete-then-reload chain.
     */
    val loading = MutableLiveData(false)
    val images = MutableLiveData<List<Uri>>()
    val selectedImage = MutableLiveData<Pair<Uri, Int>>()
    val errorMessage = MutableLiveData<String>()
    val securityError = MutableLiveData<SecurityException>()

    fun deleteSelected(selectedUris: List<Uri>) {
        fun addDisposable(disposable: Disposable) { compositeDisposable.add(disposable) }

        // The work runs inside Single.create, so any exception other than the caught
        // SecurityException reaches onError instead of crashing.
        Single.create { emitter: SingleEmitter<Boolean> ->
            if (AppUtils.isQOrLater()) {
                // On Q and later, images are deleted through the ContentResolver. A
                // SecurityException for one URI is posted, and the loop goes on to the next, so
                // one refused item does not stop the rest.
                selectedUris.forEach { uri ->
                    try {
                        getApplication<App>().applicationContext.contentResolver.delete(
                            uri,
                            null,
                            null
                        )
                    } catch (e: SecurityException) {
                        securityError.postValue(e)
                    }
                }
            } else {
                // Before Q, the URI path is treated as a file path, and URIs without a path are
                // skipped. A media scan is requested only for files that existed and were deleted,
                // so the media store drops the stale entry.
                selectedUris.forEach { uri ->
                    // Remove file from disk
                    val path = uri.path ?: return@forEach
                    val deletedFile = File(path)
                    if (deletedFile.exists() && deletedFile.delete()) {
                        MediaScannerConnection.scanFile(
                            getApplication<App>().applicationContext,
                            arrayOf(deletedFile.toString()),
                            null,
                            null
                        )
                    }
                }
            }
            // Emits true however many deletions succeeded, so success only means the loop
            // finished.
            emitter.onSuccess(true)
        }
            .doOnSubscribe { addDisposable(it) }.subscribeIoObserveIoSingle()
            .subscribe(object : SingleObserver<Boolean> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                    loading.postValue(true)
                }

                override fun onSuccess(deleted: Boolean) {
                    reloadImages()
                }

                // Only a generic error string is shown, and the reload still runs so the list
                // reflects whatever was deleted before the failure.
                override fun onError(error: Throwable) {
                    errorMessage.postValue(getApplication<App>().getString(R.string.error))
                    // reload to get latest data from storage
                    reloadImages()
                }
            })
    }

    /**
     * Replaces the whole list with a fresh result. On failure the old list stays and no error
     * message is posted.
     */
    fun reloadImages() {
        FileHelper.loadImageUris(getApplication<Application>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<List<Uri>> {
                override fun onSuccess(newImages: List<Uri>) {
                    images.postValue(newImages)
                    loading.postValue(false)
                }

                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                    loading.postValue(true)
                }

                override fun onError(e: Throwable) {
                    loading.postValue(false)
                }
            })
    }

    fun removeImage(index: Int) {
        // Does nothing if the list is unset or the index is out of range. Otherwise it emits a
        // copy, so observers get a new object: [a, b, c] with index 1 gives [a, c].
        images.value?.let { currentList ->
            if (index >= 0 && index < currentList.size) {
                // Create a new list without the removed item
                val newList = mutableListOf<Uri>()
                newList.addAll(currentList)
                newList.removeAt(index)
                // Update the LiveData with the new list
                images.setValue(newList)
            }
        }
    }

    fun setSelectedImage(image: Pair<Uri, Int>) {
        selectedImage.setValue(image)
    }

    fun setSecurityError(securityException: SecurityException?) {
        securityError.setValue(securityException)
    }

    fun setErrorMessage(message: String?) {
        errorMessage.setValue(message)
    }
}
