/*
 * A FrameLayout that, once loadAd has been called, listens to the shared NativeAdManager and
 * rebuilds its content each time onAdLoaded fires. It stops listening when it is detached from the
 * window.
 */
package com.lanbenix.adsmodule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The home screen's place for a native ad: shows NativeAdManager's shared ad when one is
 * available, and hides itself otherwise.
 */
public class MyNativeView extends FrameLayout implements NativeAdManager.NativeAdListener {

    public MyNativeView(@NonNull Context context) {
        super(context);
    }

    public MyNativeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd() {
        NativeAdManager manager = NativeAdManager.getInstance();
        // Registered before refreshAd so this view is already among the listeners if the refresh
        // reports back at once.
        manager.addListener(this);
        manager.refreshAd(getContext());
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters from the singleton so a detached view no longer receives onAdLoaded calls.
        NativeAdManager.getInstance().removeListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onAdLoaded() {
        NativeAdManager manager = NativeAdManager.getInstance();
        // Clears any previous ad view first, so the hidden case leaves nothing behind and the
        // shown case holds exactly one ad view.
        removeAllViews();
        if (AdsConstant.adsEnabled || !manager.isAdAvailable()) {
            setVisibility(GONE);
            return;
        }
        NativeAd ad = manager.getNativeAd();
        NativeAdView adView = (NativeAdView) LayoutInflater.from(getContext())
                .inflate(R.layout.layout_native_ads, this, false);
        TextView headline = adView.findViewById(R.id.adHeadline);
        headline.setText(ad.getHeadline());
        adView.setHeadlineView(headline);
        TextView body = adView.findViewById(R.id.adBody);
        body.setText(ad.getBody());
        adView.setBodyView(body);
        Button callToAction = adView.findViewById(R.id.adCallToAction);
        callToAction.setText(ad.getCallToAction());
        adView.setCallToActionView(callToAction);
        // Called only after the headline, body and call-to-action views have been registered with
        // adView.
        adView.setNativeAd(ad);
        // The ad view was inflated with attachToRoot false, so it is added here explicitly.
        addView(adView);
        setVisibility(VISIBLE);
    }
}
