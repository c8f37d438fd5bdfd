/*
 * Shows an app-open ad each time the app comes back to the foreground. The init block registers
 * for every activity's lifecycle and starts the first load. onActivityStarted and
 * onActivityStopped keep a count of started activities, and when that count goes from zero to one,
 * showAdIfAvailable runs. appOpenAd, isLoadingAd and isShowingAd are shared by the load callback,
 * the show path and the content callback, so at most one ad is held and one load is in flight.
 */
package com.fenvebex.TattoPhoto.base.admob

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.fenvebex.TattoPhoto.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * App-open ads: registers itself on creation, loads an ad, and shows it when the app comes to the
 * foreground (the first activity started after none was). When the ad closes, the next one loads.
 */
class AppOpenManagerAds(private val application: Application) :
    Application.ActivityLifecycleCallbacks {
    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    private var isShowingAd = false
    /**
     * Counts activities between onStart and onStop. For example, going from one activity to the
     * next counts 1, 2, then 1 again, so no ad shows; leaving the app drops it to 0, and coming
     * back makes it 1.
     */
    private var startedActivities = 0

    init {
        application.registerActivityLifecycleCallbacks(this)
        loadAd()
    }

    private fun loadAd() {
        // Skips a second request while a load is in flight or an ad is already held, so repeated
        // foregrounds do not stack loads.
        if (isLoadingAd || appOpenAd != null) return
        isLoadingAd = true
        AppOpenAd.load(
            application,
            application.getString(R.string.app_open_ads_id),
            AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoadingAd = false
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(TAG, "${loadAdError.code}: ${loadAdError.message}")
                    isLoadingAd = false
                }
            })
    }

    private fun showAdIfAvailable(activity: Activity) {
        // isShowingAd is cleared only in the two content callbacks, so a call while an ad is on
        // screen returns here.
        if (isShowingAd) return
        val ad = appOpenAd
        if (ad == null) {
            // With no ad yet, this return to the foreground shows nothing, and the load started
            // here serves the next return.
            loadAd()
            return
        }
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                isShowingAd = false
                loadAd()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.d(TAG, "${adError.code}: ${adError.message}")
                appOpenAd = null
                isShowingAd = false
                loadAd()
            }
        })
        // Set before show, so any call that arrives while the ad is up stops at the isShowingAd
        // check.
        isShowingAd = true
        ad.show(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
        if (startedActivities == 1) showAdIfAvailable(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private const val TAG = "AppOpenManagerAds"
    }
}
