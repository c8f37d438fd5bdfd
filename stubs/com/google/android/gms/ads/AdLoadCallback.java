// Stand-in for the Google Mobile Ads SDK's AdLoadCallback (com.google.android.gms.ads).
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /** Reports, on the main thread after the load call returns, that no ad filled. */
    public static void postNoFill(AdLoadCallback<?> callback) {
        // The SDK's AdLoadCallback has no such helper.
        new android.os.Handler(android.os.Looper.getMainLooper())
                .post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }
}
