/*
 * Maps ad-slot enum keys to ad unit ID strings read from string resources. It also holds a fixed
 * list of test device IDs and a global ads flag. Each lookup returns "" instead of throwing. So a
 * null context, a null key or a missing resource yields an empty unit ID, and the banner views
 * pass that straight to their AdViews.
 */
package com.lanbenix.adsmodule;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.List;

public class AdsConstant {

    /**
     * Arrays.asList gives a fixed-size list, so add or remove on it throws
     * UnsupportedOperationException.
     */
    public static final List<String> testDeviceIds = Arrays.asList("227C2BA835ED5E858782816459EB2E4A", "1676308DFFB0341AE1C686E21A8348F1", "CD1B7E1714C2C759E5D232B39DA9430D", "1F0ACBC3C67C0A2CFC6FC018F6F1D3A0");

    /**
     * Mutable global switch, false by default; nothing in this file reads or writes it.
     */
    public static boolean adsEnabled = false;

    /**
     * The default label comes first but is only taken for constants with no case, so each of the
     * four listed keys reaches its own resource. A null nativeId makes the switch throw
     * NullPointerException; the catch turns that into "", and it does the same for a null context
     * or a missing resource.
     */
    @NonNull
    public static String getNativeAdUnitId(Context context, NativeId nativeId) {
        try {
            switch (nativeId) {
                default:
                    return "";
                case NATIVE_ADMOB:
                    return context.getString(R.string.native_id);
                case NATIVE_ADMOB_1:
                    return context.getString(R.string.native_id_1);
                case NATIVE_ADMOB_2:
                    return context.getString(R.string.native_id_2);
                case NATIVE_EXIT:
                    return context.getString(R.string.native_exit_id);
            }
        } catch (Exception exception) {
            return "";
        }
    }

    /**
     * Same pattern as the native lookup: three keys, three resources, and "" on a null key, a null
     * context or a failed lookup.
     */
    @NonNull
    public static String getOpenAdUnitId(Context context, OpenId openId) {
        try {
            switch (openId) {
                default:
                    return "";
                case OPEN_ADMOB:
                    return context.getString(R.string.app_open_id);
                case OPEN_ADMOB_1:
                    return context.getString(R.string.app_open_id_1);
                case OPEN_ADMOB_2:
                    return context.getString(R.string.app_open_id_2);
            }
        } catch (Exception exception) {
            return "";
        }
    }

    /**
     * A single exit unit ID with no key; it still falls back to "" if getString throws.
     */
    @NonNull
    public static String getExitAdUnitId(Context context) {
        try {
            return context.getString(R.string.exit_id);
        } catch (Exception exception) {
            return "";
        }
    }

    /**
     * The three plain keys feed MyBannerView and the three collapsible keys feed
     * MyCollapsibleBannerView; each of the six has its own resource.
     */
    @NonNull
    public static String getBannerAdUnitId(Context context, BannerId bannerId) {
        try {
            switch (bannerId) {
                default:
                    return "";
                case BANNER_ADMOB:
                    return context.getString(R.string.banner_id);
                case BANNER_ADMOB_1:
                    return context.getString(R.string.banner_id_1);
                case BANNER_ADMOB_2:
                    return context.getString(R.string.banner_id_2);
                case COLLAPSIBLE_BANNER_ADMOB:
                    return context.getString(R.string.collapsible_banner_id);
                case COLLAPSIBLE_BANNER_ADMOB_1:
                    return context.getString(R.string.collapsible_banner_id_1);
                case COLLAPSIBLE_BANNER_ADMOB_2:
                    return context.getString(R.string.collapsible_banner_id_2);
            }
        } catch (Exception exception) {
            return "";
        }
    }

    /**
     * Three full-screen keys, with "" for null input or a failed resource lookup.
     */
    @NonNull
    public static String getInterstitialAdUnitId(Context context, InterstitialId interstitialId) {
        try {
            switch (interstitialId) {
                default:
                    return "";
                case FULL_ADMOB:
                    return context.getString(R.string.interstitial_id);
                case FULL_ADMOB_1:
                    return context.getString(R.string.interstitial_id_1);
                case FULL_ADMOB_2:
                    return context.getString(R.string.interstitial_id_2);
            }
        } catch (Exception exception) {
            return "";
        }
    }

    /**
     * Keys for getNativeAdUnitId; adding a constant without a case makes the lookup return "".
     */
    public enum NativeId {
        NATIVE_ADMOB,
        NATIVE_ADMOB_1,
        NATIVE_ADMOB_2,
        NATIVE_EXIT,
    }

    /**
     * Keys for getOpenAdUnitId.
     */
    public enum OpenId {
        OPEN_ADMOB,
        OPEN_ADMOB_1,
        OPEN_ADMOB_2,
    }

    /**
     * Keys for getBannerAdUnitId; the collapsible ones are only meaningful with the collapsible
     * request extras.
     */
    public enum BannerId {
        BANNER_ADMOB,
        BANNER_ADMOB_1,
        BANNER_ADMOB_2,
        COLLAPSIBLE_BANNER_ADMOB,
        COLLAPSIBLE_BANNER_ADMOB_1,
        COLLAPSIBLE_BANNER_ADMOB_2,
    }

    /**
     * Keys for getInterstitialAdUnitId.
     */
    public enum InterstitialId {
        FULL_ADMOB,
        FULL_ADMOB_1,
        FULL_ADMOB_2
    }


}
