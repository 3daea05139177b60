/*
 * Keeps one app-open ad for the whole app, loads it on request and shows it when an activity asks,
 * calling the caller's close listener whenever the caller may carry on. requestAd picks a unit id
 * from remote config, loadAdWithId loads it with isLoading as a guard and may retry once with a
 * second id, and showAdIfAvailable shows the cached ad and starts the next load after dismissal or
 * a failed show. Its cooldown reads and writes InterstitialAdManager's lastShownTime and
 * minIntervalMillis, so the two ad kinds share one minimum gap.
 */
package com.lanbenix.adsmodule;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import androidx.annotation.NonNull;

import java.util.Date;

public class AppOpenManager {
    public static AppOpenManager instance;
    public static final String TAG = "c";
    public AppOpenAd appOpenAd;
    public boolean isShowingAd = false;
    public boolean isLoading = false;
    public long loadTime = 0;

    public static AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    /**
     * Dropping the cached ad first lets the isAdAvailable guard in loadAdWithId pass; a load
     * already in flight still blocks the new one.
     */
    public void refresh(Context context) {
        if (appOpenAd != null) {
            appOpenAd = null;
        }
        requestAd(context);
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    /**
     * With admob2 enabled the first try uses OPEN_ADMOB_1, and a failure falls back to
     * OPEN_ADMOB_2; otherwise only OPEN_ADMOB is tried, with no fallback.
     */
    public final void requestAd(Context context) {
        // Kiểm tra nếu remote config cho phép sử dụng admob2
        if (RemoteAdsConfig.INSTANCE.isAdmob2Enabled()) {
            // Sử dụng admob2
            String admob2AdId = AdsConstant.getOpenAdUnitId(context, AdsConstant.OpenId.OPEN_ADMOB_1);

            if (!admob2AdId.equals("")) {
                loadAdWithId(context, admob2AdId);
            }
        } else {
            // Fallback to admob1 nếu remote config không cho phép admob2
            String admob1AdId = AdsConstant.getOpenAdUnitId(context, AdsConstant.OpenId.OPEN_ADMOB);
            if (!admob1AdId.equals("")) {
                loadAdWithId(context, admob1AdId);
            }
        }
    }

    public final void loadAdWithId(Context context, String adUnitId) {

        if (!RemoteAdsConfig.INSTANCE.canLoadAds(context)) return;
        if (adUnitId.equals("")) return;
        if (isLoading || isAdAvailable()) {
            return;
        }
        isLoading = true;
        AppOpenAd.AppOpenAdLoadCallback loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        super.onAdLoaded(ad);
                        appOpenAd = ad;
                        isLoading = false;
                        loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // Cleared before the retry below, otherwise the isLoading guard would
                        // reject the fallback load.
                        isLoading = false;

                        // A failed OPEN_ADMOB_2 load does not retry again unless its id equals the
                        // OPEN_ADMOB_1 id; an empty retry id is dropped by loadAdWithId.
                        if (RemoteAdsConfig.INSTANCE.isAdmob2Enabled() && adUnitId.equals(AdsConstant.getOpenAdUnitId(context, AdsConstant.OpenId.OPEN_ADMOB_1))) {
                            String retryAdId = AdsConstant.getOpenAdUnitId(context, AdsConstant.OpenId.OPEN_ADMOB_2);
                            loadAdWithId(context, retryAdId);
                        }
                    }
                };
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                context, adUnitId, request,
                loadCallback);
    }

    /**
     * Calls the listener at once while the shared cooldown runs: with lastShownTime 100,000 and
     * now 110,000, the gap of 10,000 is below the default 20,000. This check is strict, while the
     * interstitial check uses less-or-equal, so at exactly 20,000 only the app-open ad may show. A
     * call made while an ad is on screen returns without calling its listener.
     */
    public void showAdIfAvailable(Activity activity, final InterstitialAdManager.CloseListener closeListener) {
        // Nếu đang show, không làm gì thêm
        if (isShowingAd) {
            return;
        }

        // Nếu app open đã show gần đây, chỉ proceed luôn
        if ((System.currentTimeMillis() - InterstitialAdManager.getInstance().getLastShownTime()) < InterstitialAdManager.getInstance().getMinIntervalMillis()) {
            if (closeListener != null) {
                closeListener.onAdClosed();
            }
            return;
        }

        // Nếu không có ad, request lại và proceed
        if (appOpenAd != null) {
            appOpenAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            appOpenAd = null;
                            isShowingAd = false;

                            // Force invoke callback when ad is dismissed (user closes it or it disappears)
                            if (closeListener != null) {
                                closeListener.onAdClosed();
                            }

                            requestAd(activity);

                            // Only a dismissal restarts the shared cooldown; the failure path
                            // below leaves lastShownTime as it was.
                            InterstitialAdManager.getInstance().setLastShownTime(System.currentTimeMillis());
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            appOpenAd = null;
                            isShowingAd = false;

                            // App open failed to show -> still call callback to proceed
                            if (closeListener != null) {
                                closeListener.onAdClosed();
                            }

                            requestAd(activity);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                            // App open shown -> Không gọi callback ở đây
                        }
                    });

            // The ad is shown only while AdsConstant.adsEnabled is false; when it is true the
            // listener runs and the ad stays cached for a later call.
            if (!AdsConstant.adsEnabled) {
                isShowingAd = true;
                appOpenAd.show(activity);
            } else {
                // Ads disabled -> proceed
                if (closeListener != null) {
                    closeListener.onAdClosed();
                }
            }
        } else {
            // Không có ad -> proceed luôn
            if (closeListener != null) {
                closeListener.onAdClosed();
            }
            requestAd(activity);
        }
    }

    /**
     * Example: hoursToExpire 4 gives a limit of 14,400,000 ms, so an ad loaded 3 hours ago
     * (10,800,000 ms) is fresh and one loaded 5 hours ago is not. With loadTime still 0 the
     * difference is the full epoch time, so the result is false for ordinary hour counts.
     */
    public final boolean isAdFresh(long hoursToExpire) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * hoursToExpire));
    }
}
