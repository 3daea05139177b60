/*
 * When invoked, reports completion through the download notifier's emitter.
 */
package com.lanbenix.backgrounderaser.ui.main

import download.DownloadNotifier

private object FetchDataOnComplete : Function0<Unit> {
    override fun invoke() = DownloadNotifier.emitter().onComplete()
}
