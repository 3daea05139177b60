/*
 * Receives the result of a primary load started by loadAdMob, the path used when admob2 is off.
 */
package com.lanbenix.adsmodule;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import androidx.annotation.NonNull;

public class PrimaryLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdManager manager;
    public final Context context;

    public PrimaryLoadCallback(InterstitialAdManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        // The stored ad gets a content callback holding this object, from which it reads the
        // manager and context.
        InterstitialAdManager.setPrimaryAd(manager, interstitialAd);
        InterstitialAdManager.getPrimaryAd(manager).setFullScreenContentCallback(new PrimaryContentCallback(PrimaryLoadCallback.this));

        if (manager.loadListener != null) {
            manager.loadListener.onLoaded(true);
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Only clears the slot; this path starts no secondary load and no retry.
        InterstitialAdManager.setPrimaryAd(manager, null);
    }
}
