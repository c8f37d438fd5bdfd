// Stand-in for the Google Mobile Ads SDK's AdSize (com.google.android.gms.ads): a width and height in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An anchored banner of the given width and the standard 50 dp height. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Fixed height; the SDK derives it from the device.
        return new AdSize(width, 50);
    }
}
