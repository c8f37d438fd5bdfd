/*
 * Supplies BannerAds objects to Dagger: get() pulls a Context from the held provider and passes it
 * to AdmobModule.INSTANCE.provideBannerAds, while the static create and provideBannerAds let
 * callers build the factory or call the module without one.
 */
package com.fenvebex.TattoPhoto.di.ads;

import android.content.Context;

import com.fenvebex.TattoPhoto.ui.utils.ads.BannerAds;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdmobModule_ProvideBannerAdsFactory implements Factory<BannerAds> {
  private final Provider<Context> contextProvider;

  public AdmobModule_ProvideBannerAdsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BannerAds get() {
    return provideBannerAds(contextProvider.get());
  }

  public static AdmobModule_ProvideBannerAdsFactory create(Provider<Context> contextProvider) {
    return new AdmobModule_ProvideBannerAdsFactory(contextProvider);
  }

  public static BannerAds provideBannerAds(Context context) {
    // A null returned by the module fails here with a NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(AdmobModule.INSTANCE.provideBannerAds(context));
  }
}
