/*
 * Fills HomeFragment's four injected fields from Dagger providers. The constructor or create()
 * stores one provider per dependency; injectMembers then calls get() on each in turn and writes
 * the results through the static inject methods, which can also be called on their own to set a
 * single field. Each get() runs on every injectMembers call, so whether the fragment receives a
 * shared or a new object depends on that provider's scope.
 */
package com.fenvebex.TattoPhoto.ui.home;

import com.fenvebex.TattoPhoto.base.admob.InterstitialAds;
import com.fenvebex.TattoPhoto.ui.utils.PermissionHandler;
import com.fenvebex.TattoPhoto.ui.utils.ads.BannerAds;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<VideoToolsAdapter> homeAdapterProvider;

  private final Provider<PermissionHandler> permissionHandlerProvider;

  private final Provider<BannerAds> bannerAdsProvider;

  private final Provider<InterstitialAds> interstitialAdProvider;

  public HomeFragment_MembersInjector(Provider<VideoToolsAdapter> homeAdapterProvider,
      Provider<PermissionHandler> permissionHandlerProvider, Provider<BannerAds> bannerAdsProvider,
      Provider<InterstitialAds> interstitialAdProvider) {
    this.homeAdapterProvider = homeAdapterProvider;
    this.permissionHandlerProvider = permissionHandlerProvider;
    this.bannerAdsProvider = bannerAdsProvider;
    this.interstitialAdProvider = interstitialAdProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<VideoToolsAdapter> homeAdapterProvider,
      Provider<PermissionHandler> permissionHandlerProvider,
      Provider<BannerAds> bannerAdsProvider, Provider<InterstitialAds> interstitialAdProvider) {
    return new HomeFragment_MembersInjector(homeAdapterProvider, permissionHandlerProvider, bannerAdsProvider, interstitialAdProvider);
  }

  /**
   * Order is adapter, permission handler, banner ads, then interstitial ad; if one provider
   * throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(HomeFragment instance) {
    injectHomeAdapter(instance, homeAdapterProvider.get());
    injectPermissionHandler(instance, permissionHandlerProvider.get());
    injectBannerAds(instance, bannerAdsProvider.get());
    injectInterstitialAd(instance, interstitialAdProvider.get());
  }

  /**
   * Writes straight to the fragment's field, so that field has to be visible from this package
   * rather than private.
   */
  public static void injectHomeAdapter(HomeFragment instance, VideoToolsAdapter homeAdapter) {
    instance.homeAdapter = homeAdapter;
  }

  public static void injectPermissionHandler(HomeFragment instance,
      PermissionHandler permissionHandler) {
    instance.permissionHandler = permissionHandler;
  }

  public static void injectBannerAds(HomeFragment instance, BannerAds bannerAds) {
    instance.bannerAds = bannerAds;
  }

  public static void injectInterstitialAd(HomeFragment instance, InterstitialAds interstitialAd) {
    instance.interstitialAd = interstitialAd;
  }
}
