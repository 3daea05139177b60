package com.lanbenix.adsmodule;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The home screen's place for a native ad.
 */
public class MyNativeView extends FrameLayout {

    public MyNativeView(@NonNull Context context) {
        super(context);
    }

    public MyNativeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
