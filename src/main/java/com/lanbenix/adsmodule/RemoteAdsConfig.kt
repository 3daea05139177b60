/*
 * Three feature flags are read from boolean resources once at start-up, alongside a chain of ad
 * checks. isAdsAllowed equals canLoadAds, which adds a network test to isAdsAvailable.
 */
package com.lanbenix.adsmodule

import android.content.Context
import android.net.ConnectivityManager

/**
 * The ads switches. The remote flags keep their defaults from res (values/ads.xml, read by init);
 * the load checks decide from the pro flag, consent and the network.
 */
object RemoteAdsConfig {
    /**
     * All three flags read false until init runs.
     */
    private var admob2Enabled = false
    private var secondAd = false
    private var alternateLoader = false

    fun init(context: Context) {
        val res = context.resources
        admob2Enabled = res.getBoolean(R.bool.ads_admob2_enabled)
        secondAd = res.getBoolean(R.bool.ads_banner_second_unit_first)
        alternateLoader = res.getBoolean(R.bool.ads_native_alternate_loader)
    }

    fun isAdmob2Enabled() = admob2Enabled

    fun useSecondAd() = secondAd

    fun useAlternateLoader() = alternateLoader

    /** False for a pro user (AdsConstant.adsEnabled) and while consent does not allow requests. */
    fun isAdsAvailable(context: Context) =
        !AdsConstant.adsEnabled && ConsentManager.getInstance(context).canRequestAds()

    /** isAdsAvailable, on a connected network. */
    fun canLoadAds(context: Context) = isAdsAvailable(context) && isConnected(context)

    fun isAdsAllowed(context: Context) = canLoadAds(context)

    private fun isConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null activeNetworkInfo, when no network is active, does not equal true, so the result
        // is false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
