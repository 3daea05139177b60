/*
 * Keeps at most one loaded native ad and tells registered listeners when a load attempt ends,
 * whether or not it produced an ad. Callers use getInstance and call refreshAd to request a new ad
 * when none is held or the current one is older than timeoutMs. They then read getNativeAd once
 * onAdLoaded fires. requestNativeAd checks RemoteAdsConfig and either loads the first ad unit
 * alone or tries the second unit and falls back to the third on failure. Each success and failure
 * callback refreshes loading from the current AdLoader and stamps lastLoadTime, and
 * notifyListeners stays silent while loading is true.
 */
package com.lanbenix.adsmodule;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class NativeAdManager {
    private static final String TAG = "w";
    /**
     * Created by the first getInstance call and returned on every later one.
     */
    private static NativeAdManager instance;
    private NativeAd nativeAd;
    private AdLoader adLoader;
    /**
     * Set true when a request starts and recomputed from adLoader.isLoading() in each callback.
     * While it is true, refreshAd will not start a request and notifyListeners stays silent.
     */
    private static boolean loading = false;
    /**
     * Stamped on success, on failure and when ads are not allowed. With an ad held, it decides
     * expiry; a null ad is refreshed regardless of this value.
     */
    private long lastLoadTime = 0;
    private final List<NativeAdListener> listeners = new ArrayList<>();
    /**
     * True after refreshAd starts a request, false after it skips one or ads are not allowed.
     */
    private boolean canRequest = true;

    /**
     * 2 * 60 * 1000 = 120000 ms, two minutes.
     */
    private int timeoutMs = 2 * 60 * 1000;

    public static NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
        }
        return instance;
    }

    public void addListener(NativeAdListener listener) {
        // Duplicates, judged by equals, are ignored so a listener is not called twice per load.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(NativeAdListener listener) {
        listeners.remove(listener);
    }

    public void refreshAd(Context context) {
        // A missing or expired ad starts a request once no load is pending. lastLoadTime starts
        // at 0, so the first call always counts as expired.
        if ((isExpired() || nativeAd == null) && !loading) {
            // Destroy the old ad and start a new request.
            canRequest = true;
            if (nativeAd != null) {
                nativeAd.destroy();
                nativeAd = null;
            }
            requestNativeAd(context);
        } else {
            // An ad is held and still fresh, or a load is pending; in the pending case
            // isRequestAllowed still reports true through loading.
            canRequest = false;
        }
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public boolean isAdAvailable() {
        return nativeAd != null && !loading;
    }

    public boolean isRequestAllowed() {
        return canRequest || loading;
    }

    private void onNativeAdLoaded(NativeAd ad) {
        nativeAd = ad;
        if(adLoader != null) {
            // If adLoader is null, loading keeps its previous value, which is true during a
            // request, so listeners are not told.
            loading = adLoader.isLoading();
        }
        lastLoadTime = System.currentTimeMillis();
        notifyListeners();
    }

    /**
     * Success path for the second unit; same steps as onNativeAdLoaded.
     */
    private void onNativeAdLoadedSecond(NativeAd ad) {
        nativeAd = ad;
        if(adLoader != null) {
            loading = adLoader.isLoading();
        }
        lastLoadTime = System.currentTimeMillis();
        notifyListeners();
    }

    /**
     * Success path for the third unit, reached only after the second unit failed.
     */
    private void onNativeAdLoadedThird(NativeAd ad) {
        nativeAd = ad;
        if(adLoader != null) {
            loading = adLoader.isLoading();
        }
        lastLoadTime = System.currentTimeMillis();
        notifyListeners();
    }

    /**
     * Loads the NATIVE_ADMOB unit alone; a failure ends the attempt, and listeners are told while
     * nativeAd is still null.
     */
    private void loadNativeAdFirst(Context context) {
        adLoader = new AdLoader.Builder(context,
                AdsConstant.getNativeAdUnitId(context, AdsConstant.NativeId.NATIVE_ADMOB))
                .forNativeAd(this::onNativeAdLoaded)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        if(adLoader != null) {
                            loading = adLoader.isLoading();
                        }
                        lastLoadTime = System.currentTimeMillis();
                        notifyListeners();
                    }
                }).build();
        // adLoader is assigned before loadAd, so the callbacks read this loader's isLoading().
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Alternate chain: on failure this unit hands off to the third unit instead of telling
     * listeners.
     */
    private void loadNativeAdSecond(Context context) {
        adLoader = new AdLoader.Builder(context,
                AdsConstant.getNativeAdUnitId(context, AdsConstant.NativeId.NATIVE_ADMOB_1))
                .forNativeAd(this::onNativeAdLoadedSecond)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        if(adLoader != null) {
                            loading = adLoader.isLoading();
                        }
                        lastLoadTime = System.currentTimeMillis();
                        // Listeners are not told here; the third unit's callbacks do that once it
                        // finishes, and the load counts as running until then.
                        loading = true;
                        loadNativeAdThird(context);
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Last unit of the alternate chain; its failure callback is where listeners hear that both
     * units failed.
     */
    private void loadNativeAdThird(Context context) {
        adLoader = new AdLoader.Builder(context,
                AdsConstant.getNativeAdUnitId(context, AdsConstant.NativeId.NATIVE_ADMOB_2))
                .forNativeAd(this::onNativeAdLoadedThird)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        if(adLoader != null) {
                            loading = adLoader.isLoading();
                        }
                        lastLoadTime = System.currentTimeMillis();
                        notifyListeners();
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public void requestNativeAd(Context context) {
        // When RemoteAdsConfig refuses ads, the request counts as finished at once. Because
        // loading and canRequest both become false, isRequestAllowed reports false until refreshAd
        // starts another request.
        if (!RemoteAdsConfig.INSTANCE.isAdsAllowed(context)) {
            loading = false;
            lastLoadTime = System.currentTimeMillis();
            canRequest = false;
            notifyListeners(); // inform listeners nothing to show
            return;
        }
        // Set before building the loader, so a refreshAd arriving mid-request sees loading and
        // does not start a second one.
        loading = true;
        if (RemoteAdsConfig.INSTANCE.useAlternateLoader()) {
            loadNativeAdSecond(context);
        } else {
            loadNativeAdFirst(context);
        }
    }

    private void notifyListeners() {
        if (!loading) {
            // onAdLoaded fires for failures too, so a listener has to check getNativeAd() for
            // null.
            for (NativeAdListener listener : listeners) {
                listener.onAdLoaded();
            }
        }
    }

    private boolean isExpired() {
        // The comparison is strictly greater: with lastLoadTime 1000, time 121000 gives 120000 and
        // is not expired, while 121001 is.
        return ((System.currentTimeMillis() - lastLoadTime) > timeoutMs);
    }

    public interface NativeAdListener {
        void onAdLoaded();
    }
}
