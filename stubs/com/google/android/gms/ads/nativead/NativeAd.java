// Stand-in for the Google Mobile Ads SDK's NativeAd (com.google.android.gms.ads.nativead). No instance
// is ever made: no ad ever fills.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {

    public abstract String getHeadline();

    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
