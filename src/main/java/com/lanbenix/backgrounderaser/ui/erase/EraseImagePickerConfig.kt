/*
 * Sets up the image picker to choose one still image: single mode, folder browsing, camera
 * offered.
 */
package com.lanbenix.backgrounderaser.ui.erase

import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.ImagePickerMode
import com.esafirm.imagepicker.features.ReturnMode

internal object EraseImagePickerConfig : (ImagePickerConfig) -> Unit {
    override fun invoke(config: ImagePickerConfig) {
        config.mode = ImagePickerMode.SINGLE
        config.returnMode = ReturnMode.ALL
        config.isFolderMode = true
        // Both video flags are off, which keeps videos out of the picker.
        config.isIncludeVideo = false
        config.isOnlyVideo = false
        config.limit = 1
        config.isShowCamera = true
    }
}
