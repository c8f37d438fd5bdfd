/*
 * Fills the interstitialAds field of MyApplication: injectMembers fetches an InterstitialAds from
 * the provider and passes it to the static injectInterstitialAds, which assigns the field
 * directly.
 */
package com.fenvebex.TattoPhoto.ui.application;

import com.fenvebex.TattoPhoto.base.admob.InterstitialAds;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  private final Provider<InterstitialAds> interstitialAdsProvider;

  public MyApplication_MembersInjector(Provider<InterstitialAds> interstitialAdsProvider) {
    this.interstitialAdsProvider = interstitialAdsProvider;
  }

  public static MembersInjector<MyApplication> create(
      Provider<InterstitialAds> interstitialAdsProvider) {
    return new MyApplication_MembersInjector(interstitialAdsProvider);
  }

  @Override
  public void injectMembers(MyApplication instance) {
    // The provider is asked again on each injection.
    injectInterstitialAds(instance, interstitialAdsProvider.get());
  }

  public static void injectInterstitialAds(MyApplication instance,
      InterstitialAds interstitialAds) {
    // Direct assignment needs the field to be non-private and reachable from this package; nothing
    // else on the instance is touched.
    instance.interstitialAds = interstitialAds;
  }
}
