package com.fenvebex.TattoPhoto.base.admob

import android.content.Context
import android.util.Log
import android.widget.FrameLayout
import android.widget.TextView
import com.fenvebex.TattoPhoto.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nativead.NativeAd as GmsNativeAd

/**
 * Loads a native ad into a container. The container is only filled when an ad loads; on failure it
 * is left as it is.
 */
class NativeAd(private val context: Context) {
    private var currentNativeAd: GmsNativeAd? = null

    fun refreshAd(frameLayout: FrameLayout) {
        val adLoader = AdLoader.Builder(context, context.getString(R.string.native_ads_id))
            .forNativeAd { nativeAd ->
                // The ad shown before is replaced, so it is destroyed.
                currentNativeAd?.destroy()
                currentNativeAd = nativeAd
                val adView = NativeAdView(context)
                // The SDK shows an ad's assets only in the views registered for them; every native
                // ad has a headline.
                val headlineView = TextView(context).apply { text = nativeAd.headline }
                adView.addView(headlineView)
                adView.headlineView = headlineView
                adView.setNativeAd(nativeAd)
                frameLayout.removeAllViews()
                frameLayout.addView(adView)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(TAG, "${loadAdError.code}: ${loadAdError.message}")
                }
            })
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    companion object {
        private const val TAG = "NativeAd"
    }
}
