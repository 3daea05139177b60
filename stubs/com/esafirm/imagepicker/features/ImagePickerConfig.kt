// Stand-in for the esafirm ImagePicker library (not served by any registry): the picker's settings.
package com.esafirm.imagepicker.features

enum class ImagePickerMode { SINGLE }

enum class ReturnMode { ALL }

/** The settings the app gives the picker; the launcher turns them into a system picker intent. */
class ImagePickerConfig {
    var mode = ImagePickerMode.SINGLE
    var returnMode = ReturnMode.ALL
    var isFolderMode = false
    var isIncludeVideo = false
    var isOnlyVideo = false
    var limit = 1
    var isShowCamera = false

    companion object {
        operator fun invoke(builder: ImagePickerConfig.() -> Unit): ImagePickerConfig =
            ImagePickerConfig().apply(builder)
    }
}
