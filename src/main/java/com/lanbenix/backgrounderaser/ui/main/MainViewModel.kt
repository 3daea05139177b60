package com.lanbenix.backgrounderaser.ui.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Carries one-way requests from the home UI to MainActivity: a caller fires an event with
 * requestAddPhoto or requestAlbum, and the activity reacts through the matching getter.
 */
class MainViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Unit carries no data. Every assignment notifies active observers, even when the value is
     * already Unit.
     */
    private val addPhotoEvent = MutableLiveData<Unit>()

    private val albumEvent = MutableLiveData<Unit>()

    /**
     * The getters hand out the read-only LiveData type, so only this class can fire events.
     */
    fun getAddPhotoEvent(): LiveData<Unit> {
        return addPhotoEvent
    }

    fun getAlbumEvent(): LiveData<Unit> {
        return albumEvent
    }

    fun requestAddPhoto() {
        // Setting value directly means this must be called on the main thread.
        addPhotoEvent.value = Unit
    }

    fun requestAlbum() {
        albumEvent.value = Unit
    }
}
