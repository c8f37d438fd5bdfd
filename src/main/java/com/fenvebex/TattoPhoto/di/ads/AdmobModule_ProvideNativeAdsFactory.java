/*
 * Supplies NativeAd objects to Dagger: get() pulls a Context from the held provider and passes it
 * to AdmobModule.INSTANCE.provideNativeAds, while the static create and provideNativeAds let
 * callers build the factory or call the module without one.
 */
package com.fenvebex.TattoPhoto.di.ads;

import android.content.Context;

import com.fenvebex.TattoPhoto.base.admob.NativeAd;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdmobModule_ProvideNativeAdsFactory implements Factory<NativeAd> {
  private final Provider<Context> contextProvider;

  public AdmobModule_ProvideNativeAdsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NativeAd get() {
    return provideNativeAds(contextProvider.get());
  }

  public static AdmobModule_ProvideNativeAdsFactory create(Provider<Context> contextProvider) {
    return new AdmobModule_ProvideNativeAdsFactory(contextProvider);
  }

  public static NativeAd provideNativeAds(Context context) {
    // A null returned by the module fails here with a NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(AdmobModule.INSTANCE.provideNativeAds(context));
  }
}
