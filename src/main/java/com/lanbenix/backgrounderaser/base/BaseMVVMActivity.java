package com.lanbenix.backgrounderaser.base;

import android.os.Bundle;

import d.p0_2;

public abstract class BaseMVVMActivity<V extends BaseAndroidViewModel> extends BaseActivity {

    public abstract V createViewModel();

    @Override
    public void onCreate(@p0_2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned view model is discarded here, so subclasses keep their own reference.
        createViewModel();
    }
}
