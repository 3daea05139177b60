/*
 * Turns a File into a content Uri through a FileProvider whose authority is derived from the
 * application's package name.
 */
package utils

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.util.Locale

object ImagePickerUris {
    fun getImagePickerUri(context: Context, file: File): Uri {
        val application = context.applicationContext
        // For package "com.example" the authority becomes "com.example.imagepicker.provider".
        // Locale.ENGLISH keeps formatting independent of the user's locale.
        val authority = String.format(Locale.ENGLISH, "%s%s", application.packageName, IMAGE_PICKER_AUTHORITY_SUFFIX)
        return FileProvider.getUriForFile(application, authority, file)
    }

    private const val IMAGE_PICKER_AUTHORITY_SUFFIX = ".imagepicker.provider"
}
