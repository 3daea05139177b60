/*
 * A FrameLayout that shows one anchored adaptive banner chosen from three ad units. init checks
 * remote availability, inflates the container, and builds three AdViews with their unit IDs and
 * listeners. It then starts loading from either the first or the second unit. Any load success
 * replaces the container's content with that AdView. Failures follow fixed paths: second fails, so
 * third loads; first or third fails, so the whole view is hidden.
 */
package com.lanbenix.adsmodule;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import androidx.annotation.NonNull;

public class MyBannerView extends FrameLayout {

    public static final String TAG = "MyBannerView";
    /**
     * Holds at most one AdView at a time, the one whose load succeeded last.
     */
    public FrameLayout adContainer;
    /**
     * The three AdView fields stay null when init returns early, so the load methods need init to
     * have passed the availability check.
     */
    public AdView firstAdView;
    public AdView secondAdView;
    public AdView thirdAdView;

    public MyBannerView(Context context) {
        super(context);
        init(null);
    }

    public MyBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MyBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Width in dp is the screen width in pixels divided by density, truncated. For example 1080 px
     * at density 2.75 gives 392.7, so 392. Any exception falls back to SMART_BANNER.
     */
    private AdSize getAdSize() {
        try {
            DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
            float density = displayMetrics.density;
            float adWidthPixels = displayMetrics.widthPixels;
            int adWidth = (int) (adWidthPixels / density);
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getContext(), adWidth);
        } catch (Exception e) {
            e.printStackTrace();
            return AdSize.SMART_BANNER;
        }
    }

    public final void init(AttributeSet attrs) {
        // Hiding and returning before inflate means nothing is created or requested when ads are
        // unavailable.
        if (!RemoteAdsConfig.INSTANCE.isAdsAvailable(getContext())) {
            setVisibility(GONE);
            return;
        }
        // Attaches the layout directly into this view, so findViewById below searches it.
        inflate(getContext(), R.layout.layout_banner_ads, this);
        adContainer = findViewById(R.id.adContainer);
        // Create three AdView instances
        firstAdView = new AdView(getContext());
        firstAdView.setAdSize(getAdSize());
        // The unit ID may be "" if the resource lookup failed.
        firstAdView.setAdUnitId(AdsConstant.getBannerAdUnitId(getContext(), AdsConstant.BannerId.BANNER_ADMOB));
        secondAdView = new AdView(getContext());
        secondAdView.setAdSize(getAdSize());
        secondAdView.setAdUnitId(AdsConstant.getBannerAdUnitId(getContext(), AdsConstant.BannerId.BANNER_ADMOB_1));
        thirdAdView = new AdView(getContext());
        thirdAdView.setAdSize(getAdSize());
        thirdAdView.setAdUnitId(AdsConstant.getBannerAdUnitId(getContext(), AdsConstant.BannerId.BANNER_ADMOB_2));

        // Set AdListeners
        firstAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // The first unit has no fallback: its failure hides the view without trying the
                // other two.
                setVisibility(GONE);
            }

            @Override
            public void onAdLoaded() {
                // Clearing first keeps only the newly loaded AdView in the container.
                adContainer.removeAllViews();
                adContainer.addView(firstAdView);
            }
        });

        secondAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // The second unit falls back to the third, giving the chain second, then third,
                // then hidden.
                loadThirdAd();
            }

            @Override
            public void onAdLoaded() {
                adContainer.removeAllViews();
                adContainer.addView(secondAdView);
            }
        });

        thirdAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // End of the fallback chain, so the banner area collapses.
                setVisibility(GONE);
            }

            @Override
            public void onAdLoaded() {
                adContainer.removeAllViews();
                adContainer.addView(thirdAdView);
            }
        });

        // Load the ads
        if (RemoteAdsConfig.INSTANCE.useSecondAd()) {
            loadSecondAd();
        } else {
            loadFirstAd();
        }
    }

    public final void loadFirstAd() {
        // A plain request with no extras, built fresh for each load.
        AdRequest adRequest = new AdRequest.Builder().build();
        firstAdView.loadAd(adRequest);
    }

    public final void loadSecondAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        secondAdView.loadAd(adRequest);
    }

    public final void loadThirdAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        thirdAdView.loadAd(adRequest);
    }
}
