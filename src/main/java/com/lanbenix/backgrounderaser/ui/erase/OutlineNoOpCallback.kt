/*
 * Singleton zero-argument callback that performs no work when it is invoked.
 */
package com.lanbenix.backgrounderaser.ui.erase

internal object OutlineNoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
