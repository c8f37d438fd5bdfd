/*
 * Suspending wrapper that starts the fragment's interstitial ad.
 */
package com.fenvebex.TattoPhoto.ui.speed_video

suspend fun SpeedFragment.saveProcessStartInterstitial() {
    startInterstitialAd()
}
