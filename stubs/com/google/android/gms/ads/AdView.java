// Stand-in for the Google Mobile Ads SDK's AdView (com.google.android.gms.ads): an empty FrameLayout.
// No ad ever fills, so loadAd leaves it empty; nothing goes to the network.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void pause() {
    }

    public void resume() {
    }

    /**
     * Empty here; the SDK's destroy releases the ad's resources.
     */
    public void destroy() {
    }
}
