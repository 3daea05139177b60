/*
 * Works like the plain banner view but requests collapsible banners. Each request carries a
 * "collapsible" network extra set to "top" or "bottom". That side comes from an XML attribute read
 * in init before any load starts. The view builds three AdViews on the collapsible unit IDs and
 * starts from either the first or second unit, based on remote config. The fallback is the same:
 * second fails, so third loads; first or third fails, so the view is hidden. A success swaps the
 * loaded AdView into the container.
 */
package com.lanbenix.adsmodule;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import androidx.annotation.NonNull;

public class MyCollapsibleBannerView extends FrameLayout {

    public static final String TAG = "MyCollapsibleBannerView";

    /**
     * Holds only the AdView whose load succeeded last.
     */
    public FrameLayout adContainer;
    /**
     * The three AdView fields stay null if the availability check fails in init.
     */
    public AdView firstAdView;
    public AdView secondAdView;
    public AdView thirdAdView;

    /**
     * Read by each getAdRequest call, so the third unit's fallback load uses the value current at
     * that time.
     */
    public String position = POSITION_BOTTOM;

    /**
     * The two strings sent as the "collapsible" extra value.
     */
    public static final String POSITION_TOP = "top";
    public static final String POSITION_BOTTOM = "bottom";


    public MyCollapsibleBannerView(Context context) {
        super(context);
        init(null);
    }

    public MyCollapsibleBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MyCollapsibleBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Builds a new request on every call, with a Bundle mapping "collapsible" to position,
     * attached to the AdMob adapter as network extras.
     */
    private AdRequest getAdRequest() {
        Bundle extras = new Bundle();
        extras.putString("collapsible", position);
        return new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
    }

    /**
     * Same sizing as the plain banner: for example 720 px at density 2.0 gives 360 dp.
     * SMART_BANNER is the fallback if this throws.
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

        // Returning here skips attribute parsing, inflation and all loads.
        if (!RemoteAdsConfig.INSTANCE.isAdsAvailable(getContext())) {
            setVisibility(GONE);
            return;
        }

        // Views built in code pass null attrs, so position stays "bottom".
        if (attrs != null && getContext() != null) {
            try {
                TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.MyCollapsibleBanner);
                // An enum-style int: 1 selects top; 0, a missing attribute or any other value
                // selects bottom.
                int value = arr.getInt(R.styleable.MyCollapsibleBanner_position, 0);
                if (value == 1) {
                    position = POSITION_TOP;
                } else {
                    position = POSITION_BOTTOM;
                }
                // Returns the TypedArray to the framework for reuse once the value is read.
                arr.recycle();
            } catch (Exception e) {
                // On failure position keeps its earlier value, "bottom" by default.
                e.printStackTrace();
            }
        }

        // Reuses the plain banner's container layout.
        inflate(getContext(), R.layout.layout_banner_ads, this);
        adContainer = findViewById(R.id.adContainer);

        // Create three AdView instances
        firstAdView = new AdView(getContext());
        firstAdView.setAdSize(getAdSize());
        // Uses the collapsible unit IDs; each may be "" if its resource is missing.
        firstAdView.setAdUnitId(AdsConstant.getBannerAdUnitId(getContext(), AdsConstant.BannerId.COLLAPSIBLE_BANNER_ADMOB));
        secondAdView = new AdView(getContext());
        secondAdView.setAdSize(getAdSize());
        secondAdView.setAdUnitId(AdsConstant.getBannerAdUnitId(getContext(), AdsConstant.BannerId.COLLAPSIBLE_BANNER_ADMOB_1));
        thirdAdView = new AdView(getContext());
        thirdAdView.setAdSize(getAdSize());
        thirdAdView.setAdUnitId(AdsConstant.getBannerAdUnitId(getContext(), AdsConstant.BannerId.COLLAPSIBLE_BANNER_ADMOB_2));

        // Set AdListeners
        firstAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // The first unit gets no fallback; its failure hides the view.
                setVisibility(GONE);
            }

            @Override
            public void onAdLoaded() {
                // Replacing the container's children leaves exactly one AdView in it.
                adContainer.removeAllViews();
                adContainer.addView(firstAdView);
            }
        });

        secondAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failure here loads the third unit with a fresh collapsible request.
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
                // Last unit in the chain, so a failure here hides the view.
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
        // Every load gets its own request built from the current position.
        firstAdView.loadAd(getAdRequest());
    }

    public final void loadSecondAd() {
        secondAdView.loadAd(getAdRequest());
    }

    public final void loadThirdAd() {
        thirdAdView.loadAd(getAdRequest());
    }
}
