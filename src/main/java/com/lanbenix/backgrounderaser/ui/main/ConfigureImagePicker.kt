package com.lanbenix.backgrounderaser.ui.main

import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.ImagePickerMode
import com.esafirm.imagepicker.features.ReturnMode

/**
 * Changes the passed config in place and returns nothing, so the caller's instance carries these
 * settings.
 */
private object ConfigureImagePicker : Function1<ImagePickerConfig, Unit> {
    override fun invoke(config: ImagePickerConfig) {
        config.apply {
            G(ImagePickerMode.SINGLE)
            d(ReturnMode.ALL)
            z(true)
            D(false)
            H(false)
            F(1)
            J(true)
        }
    }
}
