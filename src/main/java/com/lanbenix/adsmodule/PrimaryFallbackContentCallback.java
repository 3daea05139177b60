/*
 * Handles full-screen events for a primary ad loaded through PrimaryFallbackLoadCallback; its
 * steps match the primary-only content callback, and the manager and context come from that load
 * callback.
 */
package com.lanbenix.adsmodule;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import androidx.annotation.NonNull;

public class PrimaryFallbackContentCallback extends FullScreenContentCallback {
    public final PrimaryFallbackLoadCallback loadCallback;

    public PrimaryFallbackContentCallback(PrimaryFallbackLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The listener stored by the last show request runs first, then the slot is emptied.
        if (InterstitialAdManager.getCloseListener(loadCallback.manager) != null) {
            InterstitialAdManager.getCloseListener(loadCallback.manager).onAdClosed();
        }

        InterstitialAdManager.setPrimaryAd(loadCallback.manager, null);

        // The reload follows the current remote config, which can switch to the primary-only path.
        InterstitialAdManager.reloadAd(loadCallback.manager, loadCallback.context);

        // Stamped after the reload starts, opening the shared cooldown window.
        InterstitialAdManager.setLastShownTimeFor(loadCallback.manager, System.currentTimeMillis());
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        Log.e(InterstitialAdManager.getTag(), "Admob1 failed to show fullscreen content." + adError);

        // Remove the primary ad reference
        InterstitialAdManager.setPrimaryAd(loadCallback.manager, null);

        // The failure path clears the ad and releases the caller but starts no load and leaves the
        // cooldown untouched.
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
