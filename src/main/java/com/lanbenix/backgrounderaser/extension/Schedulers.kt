/*
 * Shorthands for the two scheduler pairs used with RxJava: work is subscribed on the io pool, and
 * results arrive either on io or on the Android main thread, in Observable and Single forms.
 * subscribeOn sets where the upstream runs wherever it sits in the chain, while observeOn moves
 * only the steps after it.
 */
package com.lanbenix.backgrounderaser.extension

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

fun <T> Observable<T>.subscribeIoObserveIo(): Observable<T> =
    subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())

fun <T> Single<T>.subscribeIoObserveIoSingle(): Single<T> =
    subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())


/**
 * Differs from subscribeIoObserveIo only in the second call, which takes mainThread() instead of
 * Schedulers.io().
 */
fun <T> Observable<T>.subscribeIoObserveMain(): Observable<T> =
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

fun <T> Single<T>.subscribeIoObserveMainSingle(): Single<T> =
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
