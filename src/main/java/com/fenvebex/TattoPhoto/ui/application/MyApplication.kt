/*
 * Starts the Mobile Ads SDK when the app process is created, then sets up app-open ads and starts
 * loading interstitials through an injected helper.
 */
package com.fenvebex.TattoPhoto.ui.application

import com.fenvebex.TattoPhoto.base.admob.AppOpenManagerAds
import com.fenvebex.TattoPhoto.base.admob.InterstitialAds
import com.google.android.gms.ads.MobileAds
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class MyApplication : Hilt_MyApplication() {
    override fun onCreate() {
        super.onCreate()
        initializeGoogleAds()
    }

    private fun initializeGoogleAds() {
        MobileAds.initialize(this@MyApplication) {}
        AppOpenManagerAds(this)
        // Hilt injects this field inside super.onCreate(), so it is already set when this runs.
        interstitialAds.loadInterstitialAd()
        interstitialAds.startInterstitialAdTimer()
    }
    @Inject
    lateinit var interstitialAds: InterstitialAds

}
