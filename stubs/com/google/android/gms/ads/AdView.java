/*
 * Stand-in for the Google Mobile Ads SDK's banner view, which no registry here serves. It keeps
 * the ad unit it is given and serves no ad: it stays an empty view.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        // Every banner here has the one size.
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void loadAd(AdRequest request) {
        // No ad is served.
    }
}
