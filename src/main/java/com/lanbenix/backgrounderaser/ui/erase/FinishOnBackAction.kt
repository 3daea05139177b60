/*
 * Action that closes the erase activity by calling finish on it.
 */
package com.lanbenix.backgrounderaser.ui.erase

internal class FinishOnBackAction(private val activity: EraseActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
