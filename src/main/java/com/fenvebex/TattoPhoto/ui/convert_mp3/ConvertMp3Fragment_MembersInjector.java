/*
 * Populates a ConvertMp3Fragment's injected fields from three providers: banner ads, interstitial
 * ads and a permission handler. The providers are stored at construction. injectMembers fetches
 * one object from each provider and passes it to a static setter that assigns the field on the
 * fragment. The same setters let callers assign a single field without going through a provider.
 */
package com.fenvebex.TattoPhoto.ui.convert_mp3;

import com.fenvebex.TattoPhoto.base.admob.InterstitialAds;
import com.fenvebex.TattoPhoto.ui.utils.PermissionHandler;
import com.fenvebex.TattoPhoto.ui.utils.ads.BannerAds;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConvertMp3Fragment_MembersInjector implements MembersInjector<ConvertMp3Fragment> {
  /**
   * Each provider is queried anew on every injectMembers call, and its scope decides whether the
   * same object is returned.
   */
  private final Provider<BannerAds> bannerAdsProvider;

  private final Provider<InterstitialAds> interstitialAdProvider;

  private final Provider<PermissionHandler> permissionHandlerProvider;

  public ConvertMp3Fragment_MembersInjector(Provider<BannerAds> bannerAdsProvider,
      Provider<InterstitialAds> interstitialAdProvider,
      Provider<PermissionHandler> permissionHandlerProvider) {
    this.bannerAdsProvider = bannerAdsProvider;
    this.interstitialAdProvider = interstitialAdProvider;
    this.permissionHandlerProvider = permissionHandlerProvider;
  }

  public static MembersInjector<ConvertMp3Fragment> create(Provider<BannerAds> bannerAdsProvider,
      Provider<InterstitialAds> interstitialAdProvider,
      Provider<PermissionHandler> permissionHandlerProvider) {
    return new ConvertMp3Fragment_MembersInjector(bannerAdsProvider, interstitialAdProvider, permissionHandlerProvider);
  }

  @Override
  public void injectMembers(ConvertMp3Fragment instance) {
    injectBannerAds(instance, bannerAdsProvider.get());
    injectInterstitialAd(instance, interstitialAdProvider.get());
    injectPermissionHandler(instance, permissionHandlerProvider.get());
  }

  public static void injectBannerAds(ConvertMp3Fragment instance, BannerAds bannerAds) {
    instance.bannerAds = bannerAds;
  }

  public static void injectInterstitialAd(ConvertMp3Fragment instance,
      InterstitialAds interstitialAd) {
    instance.interstitialAd = interstitialAd;
  }

  public static void injectPermissionHandler(ConvertMp3Fragment instance,
      PermissionHandler permissionHandler) {
    instance.permissionHandler = permissionHandler;
  }
}
