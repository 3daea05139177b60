/*
 * Action that switches the erase activity to the Erase tool by its index.
 */
package com.lanbenix.backgrounderaser.ui.erase

import com.lanbenix.backgrounderaser.model.Tool

internal class NavigateToEraseTool(private val activity: EraseActivity) : () -> Unit {
    override fun invoke() {
        activity.selectTool(Tool.Erase.index)
    }
}
