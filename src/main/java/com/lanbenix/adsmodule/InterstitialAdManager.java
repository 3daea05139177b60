/*
 * Holds up to two interstitial ads, a primary and a secondary, shows one when an activity asks,
 * and reloads after dismissal. loadAd chooses between a primary-only load and a primary load that
 * falls back to the secondary unit on failure; the load callback classes store the ad, attach a
 * content callback and notify loadListener. showInterstitialAd checks readiness and the minimum
 * interval, stores the caller's listener in closeListener, shows a loading dialog for delayMillis,
 * then shows the primary ad, else the secondary. The content callbacks read closeListener and set
 * lastShownTime through the static helpers here.
 */
package com.lanbenix.adsmodule;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class InterstitialAdManager {
    public static InterstitialAdManager instance;
    public InterstitialAd primaryAd;
    public static final String TAG = "n";
    /**
     * Listener of the most recent show request; the content callbacks invoke it on dismissal or on
     * a failed show.
     */
    public CloseListener closeListener;
    public InterstitialAd secondaryAd;  // Thêm quảng cáo dự phòng

    /**
     * Starting at 0 lets the first interval check pass, since the elapsed time is then the full
     * epoch time.
     */
    public long lastShownTime = 0L;
    public long minIntervalMillis = 20_000L; // 20 giây mặc định
    public long delayMillis = 500L;
    /**
     * Called with true after each successful load of either ad; load failures do not call it.
     */
    public LoadListener loadListener;

    public boolean autoLoadEnabled = false;

    public static InterstitialAd getPrimaryAd(InterstitialAdManager manager) {
        return manager.primaryAd;
    }

    public static InterstitialAd setPrimaryAd(InterstitialAdManager manager, InterstitialAd ad) {
        manager.primaryAd = ad;
        return ad;
    }

    public static String getTag() {
        return TAG;
    }

    public static CloseListener getCloseListener(InterstitialAdManager manager) {
        return manager.closeListener;
    }

    public static void reloadAd(InterstitialAdManager manager, Context context) {
        manager.loadAd(context);
    }

    public static long setLastShownTimeFor(InterstitialAdManager manager, long time) {
        manager.lastShownTime = time;
        return time;
    }

    public static void reloadSecondaryAd(InterstitialAdManager manager, Context context) {
        manager.loadAdMobSecondary(context);
    }

    public static InterstitialAd getSecondaryAd(InterstitialAdManager manager) {
        return manager.secondaryAd;
    }

    public static InterstitialAd setSecondaryAd(InterstitialAdManager manager, InterstitialAd ad) {
        manager.secondaryAd = ad;
        return ad;
    }

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public void setLastShownTime(long time) {
        this.lastShownTime = time;
    }

    public void setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public void setMinIntervalMillis(long minIntervalMillis) {
        this.minIntervalMillis = minIntervalMillis;
    }

    /**
     * callback is invoked without a null check, so it must not be null.
     */
    public void showInterstitialAd(Activity activity, final CloseListener callback) {
        if (!isAdReady()) {
            callback.onAdClosed();
            if (!AdsConstant.adsEnabled) {
                // A missing ad triggers a reload only while AdsConstant.adsEnabled is false,
                // matching isAdReady.
                loadAd(activity);
            }
            return;
        }

        long currentTime = System.currentTimeMillis();
        // Example: lastShownTime 50,000 and now 70,000 give 20,000, which is not above the default
        // 20,000, so the request is skipped.
        if (currentTime - lastShownTime <= minIntervalMillis) {
            callback.onAdClosed();
            return;
        }

        this.closeListener = callback; // Lưu lại callback để tái sử dụng

        if (primaryAd != null) {
            showLoadingThenRun(activity, () -> showPrimaryAd(activity, callback));
        } else if (secondaryAd != null) {
            showLoadingThenRun(activity, () -> showSecondaryAd(activity, callback));
        } else {
            callback.onAdClosed();
        }
    }

    /**
     * Zero delay skips the dialog. The no-argument Handler binds to the calling thread's Looper,
     * so this must run on a thread that has one, normally the main thread.
     */
    public final void showLoadingThenRun(Context context, Continuation continuation) {
        if (delayMillis == 0L) {
            continuation.proceed();
            return;
        }

        LoadingDialog loadingDialog = new LoadingDialog(context);
        try {
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            // If the dialog cannot be shown, the continuation runs at once instead of being
            // dropped.
            continuation.proceed();
            return;
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    loadingDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even when dismissing fails, so the ad is still shown and the listener still
                // reached.
                continuation.proceed();
            }
        }, delayMillis);
    }


    public final boolean isAdReady() {
        if (AdsConstant.adsEnabled) return false;
        return primaryAd != null || secondaryAd != null;
    }


    public boolean wasShownRecently() {
        long timeSinceLastShown = System.currentTimeMillis() - lastShownTime;
        // True only for an elapsed time strictly between 10,000 and 39,000 ms: 5,000 and 39,000
        // give false, 20,000 gives true.
        if (timeSinceLastShown > 10_000 && timeSinceLastShown < 39_000) {
            return true;  // Đã được hiển thị gần đây
        }
        return false;
    }

    public long getLastShownTime() {
        return lastShownTime;
    }

    public long getDelayMillis() {
        return delayMillis;
    }

    public long getMinIntervalMillis() {
        return minIntervalMillis;
    }

    public void init(Context context) {
        if (AdsConstant.adsEnabled) return;

        // A loaded primary makes init a no-op, so repeated calls start no duplicate load.
        if (primaryAd != null) return;

        autoLoadEnabled = false;
        loadAd(context);
    }

    public interface CloseListener {
        void onAdClosed();

    }

    public interface Continuation {
        void proceed();
    }

    public final void showPrimaryAd(Activity activity, CloseListener closeListener) {
        // Outside the foreground the ad is kept and the listener runs at once.
        if (AdsApplication.appInForeground) {
            try {
                primaryAd.show(activity);
            } catch (Exception e) {
                e.printStackTrace();
                closeListener.onAdClosed();
            }
        } else {
            closeListener.onAdClosed();
        }
    }

    public final void showSecondaryAd(Activity activity, CloseListener closeListener) {
        // Code hiển thị quảng cáo thứ cấp (AdMob)
        if (AdsApplication.appInForeground) {
            try {
                secondaryAd.show(activity);
            } catch (Exception e) {
                e.printStackTrace();
                closeListener.onAdClosed();
            }
        } else {
            closeListener.onAdClosed();
        }
    }

    public final void loadAdMob(Context context) {
        if (!RemoteAdsConfig.INSTANCE.canLoadAds(context)) return;
        String adMobId = AdsConstant.getInterstitialAdUnitId(context, AdsConstant.InterstitialId.FULL_ADMOB);
        // An empty FULL_ADMOB id clears the primary slot and skips loading; this path has no
        // secondary fallback.
        if (adMobId.equals("")) {
            primaryAd = null;
            return;
        }
        InterstitialAd.load(
                context,
                adMobId,
                new AdRequest.Builder().build(),
                new PrimaryLoadCallback(InterstitialAdManager.this, context));
    }

    public final void loadAdMobWithFallback(Context context) {
        if (!RemoteAdsConfig.INSTANCE.canLoadAds(context)) return;
        String adMobId = AdsConstant.getInterstitialAdUnitId(context, AdsConstant.InterstitialId.FULL_ADMOB_1);
        // With no FULL_ADMOB_1 id the secondary unit is loaded directly; otherwise the secondary
        // is tried only when the primary load fails.
        if (adMobId.equals("")) {
            primaryAd = null;
            loadAdMobSecondary(context);
        } else {
            InterstitialAd.load(
                    context,
                    adMobId,
                    new AdRequest.Builder().build(),
                    new PrimaryFallbackLoadCallback(InterstitialAdManager.this, context));
        }
    }

    /**
     * Has no canLoadAds check of its own, unlike the two primary loaders.
     */
    public final void loadAdMobSecondary(Context context) {
        String adMobId = AdsConstant.getInterstitialAdUnitId(context, AdsConstant.InterstitialId.FULL_ADMOB_2);
        if (adMobId.equals("")) {
            secondaryAd = null;
        } else {

            InterstitialAd.load(
                    context,
                    adMobId,
                    new AdRequest.Builder().build(),
                    new SecondaryLoadCallback(InterstitialAdManager.this, context));
        }
    }

    public final void loadAd(Context context) {
        // Kiểm tra nếu remote config cho phép sử dụng admob2
        if (RemoteAdsConfig.INSTANCE.isAdmob2Enabled()) {
            // Sử dụng admob2
            loadAdMobWithFallback(context);
        } else {
            // Fallback to admob1 nếu remote config không cho phép admob2
            loadAdMob(context);
        }
    }

    public void setLoadListener(LoadListener listener) {
        this.loadListener = listener;
    }

    public interface LoadListener {
        void onLoaded(boolean success);
    }

    public void setAutoLoadEnabled(boolean enabled) {
        this.autoLoadEnabled = enabled;
    }
}
