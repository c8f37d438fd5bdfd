/*
 * Places an anchored adaptive AdMob banner in a container. loadBanner replaces the container's
 * children with a new AdView, which it keeps in adView. It then sets the size from getAdSize and
 * requests an ad, so the size is in place before loadAd.
 */
package com.fenvebex.TattoPhoto.ui.utils.ads

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.widget.FrameLayout
import com.fenvebex.TattoPhoto.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

class BannerAds(private val context: Context) {
    var adView: AdView? = null

    fun loadBanner(frameLayout: FrameLayout) {
        adView = AdView(context).apply {
            adUnitId = context.getString(R.string.banner_ads_id)
        }

        // Add the AdView to the container
        frameLayout.removeAllViews()
        frameLayout.addView(adView)

        // Load an ad into the AdView
        val adSize = getAdSize(frameLayout)
        adView?.setAdSize(adSize)
        val adRequest = AdRequest.Builder().build()
        adView?.loadAd(adRequest)
    }

    private fun getAdSize(container: FrameLayout): AdSize {
        // The context must be an Activity or this cast throws ClassCastException.
        val display = (context as Activity).windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val widthPixels = outMetrics.widthPixels.toFloat()
        val density = outMetrics.density

        // Pixels become dp here, and an unmeasured container (width 0) falls back to the screen
        // width; e.g. 1080 px at density 2.75 gives 392.7, truncated to 392 dp.
        val adWidth = ((if (container.width == 0) widthPixels else container.width.toFloat()) / density).toInt()

        // Anchored adaptive banner size for the current orientation
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }
}
