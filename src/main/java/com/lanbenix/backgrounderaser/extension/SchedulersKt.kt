package com.lanbenix.backgrounderaser.extension

import a7.c_2
import reactive.functions.l0_2
import reactive.functions.u0_2
import com.lanbenix.backgrounderaser.extension.Schedulers

fun <T> l0_2<T>.subscribeIoObserveIo(): l0_2<T> =
    k6(Schedulers.io())
        .t4(Schedulers.io())

fun <T> u0_2<T>.subscribeIoObserveIoSingle(): u0_2<T> =
    P1(Schedulers.io())
        .i1(Schedulers.io())


/**
 * Differs from subscribeIoObserveIo only in the second call, which takes c_2.g() instead of
 * Schedulers.io().
 */
fun <T> l0_2<T>.subscribeIoObserveMain(): l0_2<T> =
    k6(Schedulers.io())
        .t4(c_2.g())

fun <T> u0_2<T>.subscribeIoObserveMainSingle(): u0_2<T> =
    P1(Schedulers.io())
        .i1(c_2.g())
