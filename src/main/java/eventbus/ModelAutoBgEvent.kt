/*
 * Subscribers tell the three states apart by class; only ModelAutoBgDownloading carries a value,
 * progress.
 */
package eventbus

/** Progress of the automatic-removal model's download, published on [RxBus]. */
sealed class ModelAutoBgEvent {
    class ModelAutoBgDownloading(val progress: Int) : ModelAutoBgEvent()
    class ModelAutoBgDownloaded : ModelAutoBgEvent()
    class ModelAutoBgDownloadFailed : ModelAutoBgEvent()
}
