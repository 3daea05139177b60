package com.lanbenix.backgrounderaser.extension

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

fun <T : Any> Observable<T>.subscribeIoObserveIo(): Observable<T> =
    subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())

fun <T : Any> Single<T>.subscribeIoObserveIoSingle(): Single<T> =
    subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())


/**
 * Differs from subscribeIoObserveIo only in the second call, which takes the main thread instead of
 * Schedulers.io().
 */
fun <T : Any> Observable<T>.subscribeIoObserveMain(): Observable<T> =
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Single<T>.subscribeIoObserveMainSingle(): Single<T> =
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
