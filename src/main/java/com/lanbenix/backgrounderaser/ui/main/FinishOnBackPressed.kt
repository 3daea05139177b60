/*
 * Finishes the wrapped MainActivity each time this callback is invoked.
 */
package com.lanbenix.backgrounderaser.ui.main

internal class FinishOnBackPressed(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        activity.apply {
            finish()
        }
    }
}
