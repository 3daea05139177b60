// Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which no registry here serves: a plain
// image view that layouts can inflate; it shows the picture without pinch zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    /**
     * Unlike PhotoView, there is no constructor that takes only a Context.
     */
    public PhotoView(Context context, AttributeSet attr) {
        super(context, attr);
    }
}
