/*
 * Fills the three injected fields of a CreateNewVideoFragment. The instance holds one provider per
 * field, and injectMembers asks each provider for a value and passes it to a static setter. The
 * static setters can also be called directly with values already in hand. Because the providers
 * are asked on every call, a provider that returns new objects gives each fragment its own.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video;

import com.fenvebex.TattoPhoto.base.admob.InterstitialAds;
import com.fenvebex.TattoPhoto.ui.utils.PermissionHandler;
import com.fenvebex.TattoPhoto.ui.utils.ads.BannerAds;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateNewVideoFragment_MembersInjector implements MembersInjector<CreateNewVideoFragment> {
  private final Provider<InterstitialAds> interstitialAdProvider;

  private final Provider<BannerAds> bannerAdsProvider;

  private final Provider<PermissionHandler> permissionHandlerProvider;

  public CreateNewVideoFragment_MembersInjector(Provider<InterstitialAds> interstitialAdProvider,
      Provider<BannerAds> bannerAdsProvider, Provider<PermissionHandler> permissionHandlerProvider) {
    this.interstitialAdProvider = interstitialAdProvider;
    this.bannerAdsProvider = bannerAdsProvider;
    this.permissionHandlerProvider = permissionHandlerProvider;
  }

  public static MembersInjector<CreateNewVideoFragment> create(
      Provider<InterstitialAds> interstitialAdProvider, Provider<BannerAds> bannerAdsProvider,
      Provider<PermissionHandler> permissionHandlerProvider) {
    return new CreateNewVideoFragment_MembersInjector(interstitialAdProvider, bannerAdsProvider, permissionHandlerProvider);
  }

  @Override
  public void injectMembers(CreateNewVideoFragment instance) {
    // Fields are set in a fixed order: interstitial ad, then banner ads, then permission handler;
    // a provider that throws leaves the later fields unset.
    injectInterstitialAd(instance, interstitialAdProvider.get());
    injectBannerAds(instance, bannerAdsProvider.get());
    injectPermissionHandler(instance, permissionHandlerProvider.get());
  }

  public static void injectInterstitialAd(CreateNewVideoFragment instance,
      InterstitialAds interstitialAd) {
    // Writes the field directly, so the field must be visible to classes in this package and
    // cannot be private.
    instance.interstitialAd = interstitialAd;
  }

  public static void injectBannerAds(CreateNewVideoFragment instance, BannerAds bannerAds) {
    instance.bannerAds = bannerAds;
  }

  public static void injectPermissionHandler(CreateNewVideoFragment instance,
      PermissionHandler permissionHandler) {
    instance.permissionHandler = permissionHandler;
  }
}
