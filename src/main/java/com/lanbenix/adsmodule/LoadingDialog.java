/*
 * Shows a plain, non-cancelable dialog with the loading layout; show builds a new Dialog on each
 * call, and dismiss needs show to have run first.
 */
package com.lanbenix.adsmodule;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public class LoadingDialog {
    public Dialog dialog;
    public Context context;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(AppResourceIds.LayoutIds.dialogLoading);
        dialog.show();
    }
}
