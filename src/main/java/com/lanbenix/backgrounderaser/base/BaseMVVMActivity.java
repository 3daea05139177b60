/*
 * Base activity that calls createViewModel once in onCreate, right after the superclass setup; the
 * returned view model is not stored here.
 */
package com.lanbenix.backgrounderaser.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

public abstract class BaseMVVMActivity<V extends BaseAndroidViewModel> extends BaseActivity {

    public abstract V createViewModel();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createViewModel();
    }
}
