/*
 * Supplies InterstitialAds objects to Dagger: get() asks the held provider for a Context and
 * passes it to InterstitialAdModule.INSTANCE.provideInterstitialAds, and the static create and
 * provideInterstitialAds let callers build the factory or call the module directly.
 */
package com.fenvebex.TattoPhoto.di.ads;

import android.content.Context;

import com.fenvebex.TattoPhoto.base.admob.InterstitialAds;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InterstitialAdModule_ProvideInterstitialAdsFactory implements Factory<InterstitialAds> {
  private final Provider<Context> contextProvider;

  public InterstitialAdModule_ProvideInterstitialAdsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InterstitialAds get() {
    // The provider is asked again on each get(), so this factory keeps no Context of its own.
    return provideInterstitialAds(contextProvider.get());
  }

  public static InterstitialAdModule_ProvideInterstitialAdsFactory create(
      Provider<Context> contextProvider) {
    return new InterstitialAdModule_ProvideInterstitialAdsFactory(contextProvider);
  }

  public static InterstitialAds provideInterstitialAds(Context context) {
    // A null from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(InterstitialAdModule.INSTANCE.provideInterstitialAds(context));
  }
}
