/*
 * Holds one interstitial and a gap flag, which together decide whether displayInterstitialAd shows
 * anything. The load callback fills interstitialAd, display reads it, and the content callback
 * clears it and starts the next load. startInterstitialAdTimer and resumeInterstitialAdTimer run a
 * CountDownTimer whose onFinish clears interstitialTimerIsInProgress, and display checks that flag
 * first. A display with nothing loaded only starts a load, so the first show needs an earlier
 * loadInterstitialAd or a second display call.
 */
package com.fenvebex.TattoPhoto.base.admob

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import com.fenvebex.TattoPhoto.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * The app-wide interstitial. A count-down gap timer runs from the start and after every shown ad;
 * while it runs no ad is shown, so ads do not come too often.
 */
class InterstitialAds(private val context: Context) {
    private var interstitialAd: InterstitialAd? = null
    private var interstitialTimer: CountDownTimer? = null

    /**
     * Callers can read it to learn whether the gap is running, and only the timer code in this
     * class writes it.
     */
    var interstitialTimerIsInProgress = false
        private set

    fun loadInterstitialAd() {
        InterstitialAd.load(
            context,
            context.getString(R.string.interstitial_ads_id),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(TAG, "${loadAdError.code}: ${loadAdError.message}")
                    // Drops any ad held before, so the next display starts a fresh load instead of
                    // showing.
                    interstitialAd = null
                }
            })
    }

    fun startInterstitialAdTimer() {
        // Worked case: an ad dismissed at time t blocks every display until t + 30 s, when
        // onFinish clears the flag.
        resumeInterstitialAdTimer(INTERSTITIAL_AD_GAP_MILLIS)
    }

    /**
     * Runs the gap timer anew for millisInFuture; a timer still running is dropped. Must be called
     * on the main thread.
     */
    fun resumeInterstitialAdTimer(millisInFuture: Long) {
        // Cancelling the old timer means its onFinish never runs, so only the newest timer can
        // clear the flag, which stays true across the swap.
        interstitialTimer?.cancel()
        interstitialTimerIsInProgress = true
        interstitialTimer = object : CountDownTimer(millisInFuture, 1000) {
            // Ticks every 1000 ms are ignored; only the end of the count matters.
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                interstitialTimerIsInProgress = false
            }
        }.start()
    }

    /**
     * Shows the loaded ad unless the gap timer runs. With no ad loaded, a new load starts for the
     * next call. When the ad closes, the next one loads and the gap timer starts again.
     */
    fun displayInterstitialAd(activity: Activity) {
        // The gap check comes before the null check, so during the gap a call neither shows an ad
        // nor starts a load.
        if (interstitialTimerIsInProgress) return
        val ad = interstitialAd
        if (ad == null) {
            loadInterstitialAd()
            return
        }
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                interstitialAd = null
                loadInterstitialAd()
                startInterstitialAdTimer()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.d(TAG, "${adError.code}: ${adError.message}")
                interstitialAd = null
                // A failed show starts no gap timer, so the next display can show as soon as the
                // new ad has loaded.
                loadInterstitialAd()
            }
        })
        ad.show(activity)
    }

    companion object {
        private const val TAG = "InterstitialAds"
        private const val INTERSTITIAL_AD_GAP_MILLIS = 30_000L
    }
}
