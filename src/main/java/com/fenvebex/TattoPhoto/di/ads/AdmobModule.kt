package com.fenvebex.TattoPhoto.di.ads

import android.content.Context
import com.fenvebex.TattoPhoto.base.admob.NativeAd
import com.fenvebex.TattoPhoto.ui.utils.ads.BannerAds
import dagger.Module
import dagger.Provides

/**
 * These providers are unscoped, so every injection gets a new BannerAds or NativeAd built from the
 * injected Context.
 */
@Module
object AdmobModule {

    @Provides
    fun provideBannerAds(context: Context): BannerAds {
        return BannerAds(context)
    }

    @Provides
    fun provideNativeAds(context: Context): NativeAd {
        return NativeAd(context)
    }
}
