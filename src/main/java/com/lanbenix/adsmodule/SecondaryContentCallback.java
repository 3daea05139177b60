/*
 * Handles full-screen events for a secondary ad, reaching the manager and context through the
 * SecondaryLoadCallback that loaded it.
 */
package com.lanbenix.adsmodule;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import androidx.annotation.NonNull;

public class SecondaryContentCallback extends FullScreenContentCallback {
    public final SecondaryLoadCallback loadCallback;

    public SecondaryContentCallback(SecondaryLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The caller's listener runs before the secondary slot is cleared.
        if (InterstitialAdManager.getCloseListener(loadCallback.manager) != null) {
            InterstitialAdManager.getCloseListener(loadCallback.manager).onAdClosed();
        }

        InterstitialAdManager.setSecondaryAd(loadCallback.manager, null);

        // Reloads through loadAd, which tries the primary first; with admob2 disabled only the
        // primary loads, so the secondary slot stays empty.
        InterstitialAdManager.reloadAd(loadCallback.manager, loadCallback.context);

        // Opens the cooldown that later show requests compare against.
        InterstitialAdManager.setLastShownTimeFor(loadCallback.manager, System.currentTimeMillis());
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        Log.e(InterstitialAdManager.getTag(), "Admob2 failed to show fullscreen content." + adError);

        // Remove the secondary ad reference
        InterstitialAdManager.setSecondaryAd(loadCallback.manager, null);

        // A failed show frees the caller without a reload or cooldown update.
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
