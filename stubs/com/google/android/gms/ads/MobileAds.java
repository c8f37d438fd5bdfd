// Stand-in for the Google Mobile Ads SDK's MobileAds (com.google.android.gms.ads); the app does not use
// the SDK (it needs Play services and network). Initialization does nothing but report completion.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    private MobileAds() {
    }

    /**
     * Does nothing here; the SDK starts its initialization.
     */
    public static void initialize(Context context) {
    }

    /** The listener is called on the main thread, after this call returns, as the SDK does. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }
}
