/*
 * Handles full-screen events for a primary ad loaded through PrimaryLoadCallback, reaching the
 * manager and context through that load callback.
 */
package com.lanbenix.adsmodule;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import androidx.annotation.NonNull;

public class PrimaryContentCallback extends FullScreenContentCallback {
    public final PrimaryLoadCallback loadCallback;

    public PrimaryContentCallback(PrimaryLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The caller's listener runs before the slot is cleared and a reload starts.
        if (InterstitialAdManager.getCloseListener(loadCallback.manager) != null) {
            InterstitialAdManager.getCloseListener(loadCallback.manager).onAdClosed();
        }

        InterstitialAdManager.setPrimaryAd(loadCallback.manager, null);

        // Goes through loadAd, so remote config chooses the load path again instead of reusing
        // this ad's path.
        InterstitialAdManager.reloadAd(loadCallback.manager, loadCallback.context);

        // Starts the minimum interval that showInterstitialAd and the app-open manager both check.
        InterstitialAdManager.setLastShownTimeFor(loadCallback.manager, System.currentTimeMillis());
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        Log.e(InterstitialAdManager.getTag(), "Admob1 failed to show fullscreen content." + adError);

        // Remove the primary ad reference
        InterstitialAdManager.setPrimaryAd(loadCallback.manager, null);

        // A failed show neither reloads nor updates lastShownTime; a new load waits until
        // showInterstitialAd finds no ad ready.
        if (InterstitialAdManager.getCloseListener(loadCallback.manager) != null) {
            InterstitialAdManager.getCloseListener(loadCallback.manager).onAdClosed();
        }
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
