/*
 * Shared view model base: subclasses add their subscriptions to compositeDisposable, and onCleared
 * disposes them when the model's owner is gone.
 */
package com.lanbenix.backgrounderaser.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Base of the app's view models: subscriptions added to [compositeDisposable] end with the model.
 */
abstract class BaseAndroidViewModel(application: Application) : AndroidViewModel(application) {

    val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
