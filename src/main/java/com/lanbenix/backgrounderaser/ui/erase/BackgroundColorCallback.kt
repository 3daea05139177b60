/*
 * Applies each color the picker reports as the background at the stored slot position, syncs the
 * color adapter's picker swatch and passes the drawing view's current bitmap back to the picker.
 */
package com.lanbenix.backgrounderaser.ui.erase

import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.model.ColorPickerBackground
import com.lanbenix.sticker.colorpicker.ColorPickerView

import colorpicker.ColorPickListener

/** Picks a color for the currently selected background slot. */
class BackgroundColorCallback(
    private val activity: EraseActivity,
    private val position: Int,
    private val colorPickerView: ColorPickerView,
) : ColorPickListener {
    /**
     * fromUser is never checked, so picks not made by the user are applied too.
     */
    override fun onColorSelected(colorSelected: Int, fromUser: Boolean) {
        activity.vm.setBackground(
            ColorPickerBackground(R.drawable.ic_color_picker, colorSelected),
            position,
        )
        activity.colorAdapter.setPickerColor(colorSelected)
        colorPickerView.setCurrentBitmap(activity.binding.drawingView.currentBitmap)
    }
}
