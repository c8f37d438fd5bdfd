/*
 * Dagger members injector that fills a TrimVideoFragment's permission handler, banner ads and
 * interstitial ads fields from three providers. The constructor or create stores the providers;
 * injectMembers pulls one value from each and hands it to the matching static setter, which writes
 * straight into the fragment field, so those fields must be reachable from this package.
 */
package com.fenvebex.TattoPhoto.ui.trim_video;

import com.fenvebex.TattoPhoto.base.admob.InterstitialAds;
import com.fenvebex.TattoPhoto.ui.utils.PermissionHandler;
import com.fenvebex.TattoPhoto.ui.utils.ads.BannerAds;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrimVideoFragment_MembersInjector implements MembersInjector<TrimVideoFragment> {
  /**
   * Each provider is asked once per injectMembers call; whether it gives a new or shared instance
   * depends on its binding.
   */
  private final Provider<PermissionHandler> permissionHandlerProvider;

  private final Provider<BannerAds> bannerAdsProvider;

  private final Provider<InterstitialAds> interstitialAdProvider;

  public TrimVideoFragment_MembersInjector(Provider<PermissionHandler> permissionHandlerProvider,
      Provider<BannerAds> bannerAdsProvider, Provider<InterstitialAds> interstitialAdProvider) {
    this.permissionHandlerProvider = permissionHandlerProvider;
    this.bannerAdsProvider = bannerAdsProvider;
    this.interstitialAdProvider = interstitialAdProvider;
  }

  public static MembersInjector<TrimVideoFragment> create(
      Provider<PermissionHandler> permissionHandlerProvider,
      Provider<BannerAds> bannerAdsProvider, Provider<InterstitialAds> interstitialAdProvider) {
    return new TrimVideoFragment_MembersInjector(permissionHandlerProvider, bannerAdsProvider, interstitialAdProvider);
  }

  @Override
  public void injectMembers(TrimVideoFragment instance) {
    // Fields are set in the order permission handler, banner ads, interstitial ads; a provider
    // that throws leaves the later fields unset.
    injectPermissionHandler(instance, permissionHandlerProvider.get());
    injectBannerAds(instance, bannerAdsProvider.get());
    injectInterstitialAd(instance, interstitialAdProvider.get());
  }

  public static void injectPermissionHandler(TrimVideoFragment instance,
      PermissionHandler permissionHandler) {
    instance.permissionHandler = permissionHandler;
  }

  public static void injectBannerAds(TrimVideoFragment instance, BannerAds bannerAds) {
    instance.bannerAds = bannerAds;
  }

  public static void injectInterstitialAd(TrimVideoFragment instance,
      InterstitialAds interstitialAd) {
    instance.interstitialAd = interstitialAd;
  }
}
