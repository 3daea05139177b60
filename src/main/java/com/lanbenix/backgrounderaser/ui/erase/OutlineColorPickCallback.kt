package com.lanbenix.backgrounderaser.ui.erase

import com.lanbenix.backgrounderaser.model.OutlineColor
import com.lanbenix.backgrounderaser.model.OutlineColorPicker

import colorpicker.ColorPickListener

/** Applies a color pick to the picker's outline-color slot and the outline color adapter. */
class OutlineColorPickCallback(
    private val outlineColor: OutlineColor,
    private val activity: EraseActivity,
    private val index: Int,
) : ColorPickListener {
    /**
     * outlineColor must be an OutlineColorPicker, or the cast throws ClassCastException. fromUser
     * is ignored.
     */
    override fun onColorSelected(colorSelected: Int, fromUser: Boolean) {
        (outlineColor as OutlineColorPicker).setColor(colorSelected)
        activity.outlineOneColorAdapter.setPickerColor(colorSelected)
        // The activity is told only after the picker's color and the adapter are updated.
        activity.updateOutlineColor(outlineColor, index)
    }
}
