/*
 * Receives the result of a secondary load, started either directly or after a failed primary load.
 */
package com.lanbenix.adsmodule;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import androidx.annotation.NonNull;

public class SecondaryLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdManager manager;
    public final Context context;

    public SecondaryLoadCallback(InterstitialAdManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        // The stored ad gets a SecondaryContentCallback, which reads the manager and context from
        // this object.
        InterstitialAdManager.setSecondaryAd(manager, interstitialAd);
        InterstitialAdManager.getSecondaryAd(manager).setFullScreenContentCallback(new SecondaryContentCallback(SecondaryLoadCallback.this));

        if (manager.loadListener != null) {
            manager.loadListener.onLoaded(true);
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Only clears the slot; a failed secondary load has no further fallback.
        InterstitialAdManager.setSecondaryAd(manager, null);
    }
}
