// Stand-in for the theartofdev Android Image Cropper (not served by any registry): the cropping
// view that the background-crop layout holds; the crop issue gives it the members it calls.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CropImageView extends FrameLayout {

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
