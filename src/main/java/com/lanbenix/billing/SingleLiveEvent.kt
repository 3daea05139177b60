/*
 * Makes LiveData deliver each value at most once. setValue and postValue raise a shared pending
 * flag, and every observer is wrapped so that only the first wrapper to clear the flag forwards
 * the value. Null values are never forwarded.
 */
package com.lanbenix.billing

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    // Set on every new value; the first observer notified afterwards resets it.
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) Log.w(
            TAG,
            "Multiple observers registered but only one will be notified of changes."
        )
        super.observe(owner, Observer {
            it?.let {
                // compareAndSet lets only one wrapped observer consume each value when several are
                // registered.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(it)
                }
            }
        })

    }

    override fun postValue(value: T?) {
        pending.set(true)
        super.postValue(value)
    }


    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    fun clearValue() {
        postValue(null)
    }

    @MainThread
    fun postClearValue() {
        setValue(null)
    }

    companion object {
        const val TAG = "SingleLiveEvent"
    }


}
