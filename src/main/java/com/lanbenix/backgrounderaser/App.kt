/*
 * Application start: after AdsApplication's own setup, it loads RemoteAdsConfig's flags from
 * resources.
 */
package com.lanbenix.backgrounderaser

import com.lanbenix.adsmodule.AdsApplication
import com.lanbenix.adsmodule.RemoteAdsConfig

class App : AdsApplication() {
    override fun onCreate() {
        super.onCreate()
        RemoteAdsConfig.init(this)
    }
}
