/*
 * Receives the result of a primary load started by loadAdMobWithFallback.
 */
package com.lanbenix.adsmodule;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import androidx.annotation.NonNull;

public class PrimaryFallbackLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdManager manager;
    public final Context context;

    public PrimaryFallbackLoadCallback(InterstitialAdManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        // The stored ad gets a content callback that keeps this object for its manager and
        // context.
        InterstitialAdManager.setPrimaryAd(manager, interstitialAd);
        InterstitialAdManager.getPrimaryAd(manager).setFullScreenContentCallback(new PrimaryFallbackContentCallback(PrimaryFallbackLoadCallback.this));

        if (manager.loadListener != null) {
            manager.loadListener.onLoaded(true);
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // A failed primary clears the slot and moves on to the secondary unit; that secondary load
        // is the only retry.
        InterstitialAdManager.setPrimaryAd(manager, null);
        InterstitialAdManager.reloadSecondaryAd(manager, context);
    }
}
