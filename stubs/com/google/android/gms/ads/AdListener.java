// Stand-in for the Google Mobile Ads SDK's AdListener (com.google.android.gms.ads).
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
