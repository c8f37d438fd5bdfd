/*
 * Fills the injectable fields of a ConvertGifFragment from three providers: banner ads,
 * interstitial ads and a permission handler. The constructor, or create, stores the providers.
 * injectMembers then pulls one value from each provider and hands it to a static setter that
 * writes the fragment's field directly. The static setters can also be called on their own to set
 * a single field without a provider.
 */
package com.fenvebex.TattoPhoto.ui.convert_gif;

import com.fenvebex.TattoPhoto.base.admob.InterstitialAds;
import com.fenvebex.TattoPhoto.ui.utils.PermissionHandler;
import com.fenvebex.TattoPhoto.ui.utils.ads.BannerAds;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConvertGifFragment_MembersInjector implements MembersInjector<ConvertGifFragment> {
  /**
   * injectMembers asks every provider again on each call; whether the same object comes back
   * depends on that provider's scope.
   */
  private final Provider<BannerAds> bannerAdsProvider;

  private final Provider<InterstitialAds> interstitialAdProvider;

  private final Provider<PermissionHandler> permissionHandlerProvider;

  public ConvertGifFragment_MembersInjector(Provider<BannerAds> bannerAdsProvider,
      Provider<InterstitialAds> interstitialAdProvider,
      Provider<PermissionHandler> permissionHandlerProvider) {
    this.bannerAdsProvider = bannerAdsProvider;
    this.interstitialAdProvider = interstitialAdProvider;
    this.permissionHandlerProvider = permissionHandlerProvider;
  }

  public static MembersInjector<ConvertGifFragment> create(
      Provider<BannerAds> bannerAdsProvider, Provider<InterstitialAds> interstitialAdProvider,
      Provider<PermissionHandler> permissionHandlerProvider) {
    return new ConvertGifFragment_MembersInjector(bannerAdsProvider, interstitialAdProvider, permissionHandlerProvider);
  }

  @Override
  public void injectMembers(ConvertGifFragment instance) {
    injectBannerAds(instance, bannerAdsProvider.get());
    injectInterstitialAd(instance, interstitialAdProvider.get());
    injectPermissionHandler(instance, permissionHandlerProvider.get());
  }

  public static void injectBannerAds(ConvertGifFragment instance, BannerAds bannerAds) {
    instance.bannerAds = bannerAds;
  }

  public static void injectInterstitialAd(ConvertGifFragment instance,
      InterstitialAds interstitialAd) {
    instance.interstitialAd = interstitialAd;
  }

  public static void injectPermissionHandler(ConvertGifFragment instance,
      PermissionHandler permissionHandler) {
    instance.permissionHandler = permissionHandler;
  }
}
