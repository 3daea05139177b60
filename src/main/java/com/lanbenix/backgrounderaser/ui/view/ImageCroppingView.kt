package com.lanbenix.backgrounderaser.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The editor's cropping surface over the picture; the Cutout tool's issue gives it its work.
 */
class ImageCroppingView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs)
