// Stand-in for the Google Mobile Ads SDK's LoadAdError (com.google.android.gms.ads). Every load ends
// with NO_FILL: no ad ever fills.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.");
    }
}
