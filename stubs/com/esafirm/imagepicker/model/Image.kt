// Stand-in for the esafirm ImagePicker library (not served by any registry): one picked image.
package com.esafirm.imagepicker.model

import android.net.Uri

class Image(val uri: Uri)
