/*
 * Hilt providers that build BannerAds and NativeAd from the activity context; with no scope
 * annotation, each injection request constructs a fresh instance.
 */
package com.fenvebex.TattoPhoto.di.ads

import android.content.Context
import com.fenvebex.TattoPhoto.base.admob.NativeAd
import com.fenvebex.TattoPhoto.ui.utils.ads.BannerAds
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ActivityContext

@Module
object AdmobModule {

    @Provides
    fun provideBannerAds(@ActivityContext context: Context): BannerAds {
        return BannerAds(context)
    }

    @Provides
    fun provideNativeAds(@ActivityContext context: Context): NativeAd {
        return NativeAd(context)
    }
}
