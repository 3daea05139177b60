/*
 * When invoked, signals a download error with a fixed message.
 */
package com.lanbenix.backgrounderaser.ui.main

import download.DownloadNotifier

private object FetchDataOnError : Function0<Unit> {
    override fun invoke() = DownloadNotifier.emitter().onError(Throwable("Download fail"))
}
