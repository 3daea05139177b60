/*
 * Sets the image picker's options to pick one still image, browsed by folder, with the camera
 * shown.
 */
package com.lanbenix.backgrounderaser.ui.main

import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.ImagePickerMode
import com.esafirm.imagepicker.features.ReturnMode

internal object ConfigureImagePicker : Function1<ImagePickerConfig, Unit> {
    override fun invoke(config: ImagePickerConfig) {
        config.apply {
            mode = ImagePickerMode.SINGLE
            returnMode = ReturnMode.ALL
            isFolderMode = true
            isIncludeVideo = false
            isOnlyVideo = false
            // A limit of 1 matches SINGLE mode, which picks just one item.
            limit = 1
            isShowCamera = true
        }
    }
}
