package com.lanbenix.backgrounderaser.ui.erase

import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.ImagePickerMode
import com.esafirm.imagepicker.features.ReturnMode

/**
 * Configures a single-image pick with return mode ALL; every setting is fixed here.
 */
internal object EraseImagePickerConfig : (ImagePickerConfig) -> Unit {
    override fun invoke(config: ImagePickerConfig) {
        config.G(ImagePickerMode.SINGLE)
        config.d(ReturnMode.ALL)
        config.z(true)
        config.D(false)
        config.H(false)
        config.F(1)
        config.J(true)
    }
}
