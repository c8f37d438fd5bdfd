/*
 * Provides InterstitialAds built from the application context; @Singleton makes the component hand
 * out one shared instance instead of constructing one per injection.
 */
package com.fenvebex.TattoPhoto.di.ads

import android.content.Context
import com.fenvebex.TattoPhoto.base.admob.InterstitialAds
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object InterstitialAdModule {

    @Singleton
    @Provides
    fun provideInterstitialAds(@ApplicationContext context: Context): InterstitialAds {
        return InterstitialAds(context)
    }
}
