/*
 * Fills SpeedFragment's permission handler, banner ads and interstitial ad fields from Dagger
 * providers. The constructor or create() keeps one provider per dependency; injectMembers asks
 * each provider for a value at call time and writes it through the matching static setter, which
 * can also set one field without the others.
 */
package com.fenvebex.TattoPhoto.ui.speed_video;

import com.fenvebex.TattoPhoto.base.admob.InterstitialAds;
import com.fenvebex.TattoPhoto.ui.utils.PermissionHandler;
import com.fenvebex.TattoPhoto.ui.utils.ads.BannerAds;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeedFragment_MembersInjector implements MembersInjector<SpeedFragment> {
  private final Provider<PermissionHandler> permissionHandlerProvider;

  private final Provider<BannerAds> bannerAdsProvider;

  private final Provider<InterstitialAds> interstitialAdProvider;

  public SpeedFragment_MembersInjector(Provider<PermissionHandler> permissionHandlerProvider,
      Provider<BannerAds> bannerAdsProvider, Provider<InterstitialAds> interstitialAdProvider) {
    this.permissionHandlerProvider = permissionHandlerProvider;
    this.bannerAdsProvider = bannerAdsProvider;
    this.interstitialAdProvider = interstitialAdProvider;
  }

  public static MembersInjector<SpeedFragment> create(
      Provider<PermissionHandler> permissionHandlerProvider,
      Provider<BannerAds> bannerAdsProvider, Provider<InterstitialAds> interstitialAdProvider) {
    return new SpeedFragment_MembersInjector(permissionHandlerProvider, bannerAdsProvider, interstitialAdProvider);
  }

  /**
   * Runs permission handler, then banner ads, then interstitial ad; if a provider throws, the
   * fields after it keep their earlier values.
   */
  @Override
  public void injectMembers(SpeedFragment instance) {
    injectPermissionHandler(instance, permissionHandlerProvider.get());
    injectBannerAds(instance, bannerAdsProvider.get());
    injectInterstitialAd(instance, interstitialAdProvider.get());
  }

  /**
   * Assigns the fragment field directly, so it must be visible from this package rather than
   * private.
   */
  public static void injectPermissionHandler(SpeedFragment instance,
      PermissionHandler permissionHandler) {
    instance.permissionHandler = permissionHandler;
  }

  public static void injectBannerAds(SpeedFragment instance, BannerAds bannerAds) {
    instance.bannerAds = bannerAds;
  }

  public static void injectInterstitialAd(SpeedFragment instance, InterstitialAds interstitialAd) {
    instance.interstitialAd = interstitialAd;
  }
}
