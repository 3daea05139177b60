package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Consumer;

/**
 * Part of the Google Mobile Ads stand-in, not of the SDK: no ad ever fills here, so every load of
 * the stand-in ends by reporting a no-fill error on the main thread, as the SDK reports its loads.
 */
public final class NoFill {
    private NoFill() {
    }

    public static void report(String adUnitId, Consumer<LoadAdError> onFailed) {
        Log.i("Ads", "Load of " + adUnitId + ": no fill");
        LoadAdError error = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
        new Handler(Looper.getMainLooper()).post(() -> onFailed.accept(error));
    }
}
