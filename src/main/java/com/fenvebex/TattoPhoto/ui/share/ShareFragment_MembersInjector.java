/*
 * Fills ShareFragment's banner-ad and native-ad fields from two Dagger providers kept since
 * construction. injectMembers fetches from each provider at call time and assigns the results
 * through the static setters, which can also set one field alone.
 */
package com.fenvebex.TattoPhoto.ui.share;

import com.fenvebex.TattoPhoto.base.admob.NativeAd;
import com.fenvebex.TattoPhoto.ui.utils.ads.BannerAds;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareFragment_MembersInjector implements MembersInjector<ShareFragment> {
  private final Provider<BannerAds> bannerAdsProvider;

  private final Provider<NativeAd> nativeAdProvider;

  public ShareFragment_MembersInjector(Provider<BannerAds> bannerAdsProvider,
      Provider<NativeAd> nativeAdProvider) {
    this.bannerAdsProvider = bannerAdsProvider;
    this.nativeAdProvider = nativeAdProvider;
  }

  public static MembersInjector<ShareFragment> create(Provider<BannerAds> bannerAdsProvider,
      Provider<NativeAd> nativeAdProvider) {
    return new ShareFragment_MembersInjector(bannerAdsProvider, nativeAdProvider);
  }

  /**
   * Banner ads are fetched and assigned before the native ad; if a provider throws, the later
   * field stays unset.
   */
  @Override
  public void injectMembers(ShareFragment instance) {
    injectBannerAds(instance, bannerAdsProvider.get());
    injectNativeAd(instance, nativeAdProvider.get());
  }

  public static void injectBannerAds(ShareFragment instance, BannerAds bannerAds) {
    instance.bannerAds = bannerAds;
  }

  public static void injectNativeAd(ShareFragment instance, NativeAd nativeAd) {
    instance.nativeAd = nativeAd;
  }
}
