/*
 * Stand-in for the Google Mobile Ads SDK's interstitial ad, which no registry here serves. It
 * serves no ad (no fill): it is never loaded, so show() has nothing to show.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        // The listener is never called: no ad is shown, so none is closed.
    }

    public void loadAd(AdRequest request) {
        // No ad is served.
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
