// Stand-in for the esafirm ImagePicker library (not served by any registry): instead of its own
// gallery screen it opens the system's picker (ACTION_GET_CONTENT) and hands back the picked Uris.
package com.esafirm.imagepicker.features

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.esafirm.imagepicker.model.Image

class ImagePickerLauncher(private val resultLauncher: ActivityResultLauncher<Intent>) {
    /**
     * Only limit and the video flags are read: folder mode, camera and the two modes change
     * nothing. A limit above one allows many picks but does not cap their count, as the library's
     * limit does.
     */
    fun launch(config: ImagePickerConfig) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
        when {
            config.isOnlyVideo -> intent.type = "video/*"
            config.isIncludeVideo -> intent.setType("*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
            else -> intent.type = "image/*"
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.limit > 1)
        resultLauncher.launch(intent)
    }
}

/** Registers the picker on [this] activity; [callback] gets the picked images, empty when cancelled. */
fun ComponentActivity.registerImagePicker(callback: (List<Image>) -> Unit): ImagePickerLauncher =
    ImagePickerLauncher(registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val data = it.data
        val uris = when {
            it.resultCode != Activity.RESULT_OK || data == null -> emptyList()
            data.clipData != null -> (0 until data.clipData!!.itemCount).map { i -> data.clipData!!.getItemAt(i).uri }
            else -> listOfNotNull(data.data)
        }
        callback(uris.map { uri -> Image(uri) })
    })
