/*
 * Starts the ads through the consent listener. start() either hides the native view and stops, or
 * asks ConsentManager to gather consent with this object as listener. When ads may be requested,
 * the interstitial manager is initialised and an app-open ad requested; when the flow ends, the
 * native view loads.
 */
package com.lanbenix.backgrounderaser.ui.main

import android.app.Activity
import android.view.View
import com.lanbenix.adsmodule.AdsConstant
import com.lanbenix.adsmodule.AppOpenManager
import com.lanbenix.adsmodule.ConsentManager
import com.lanbenix.adsmodule.InterstitialAdManager
import com.lanbenix.adsmodule.MyNativeView

/**
 * Starts the ads from the home screen: consent first, then the interstitial and app-open loads,
 * and the native view once the consent flow ends. Nothing starts for a pro user.
 */
class HomeAds(private val activity: Activity, private val nativeView: MyNativeView) :
    ConsentManager.ConsentListener {

    fun start() {
        if (AdsConstant.adsEnabled) {
            nativeView.visibility = View.GONE
            return
        }
        ConsentManager.getInstance(activity).gatherConsent(activity, null, this)
    }

    override fun onCanRequestAds() {
        InterstitialAdManager.getInstance().init(activity)
        AppOpenManager.getInstance().requestAd(activity)
    }

    override fun onFlowFinished() {
        nativeView.loadAd()
    }
}
