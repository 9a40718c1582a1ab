package com.torradex.apps.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Base screen with a banner ad in the view named by getAdHolder, and an interstitial shown before
 * pendingIntent is started. Subclasses call onCreate after setContentView.
 */
public abstract class AdEnabledPage extends Activity {

    protected Intent pendingIntent;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getBannerAdCode());
        ((ViewGroup) findViewById(getAdHolder())).addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        if (shouldCreateInterstitial()) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getInterstitialAdCode());
            interstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {
                    startActivity(pendingIntent);
                }
            });
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    protected void checkAndDisplayInterstitialOrLaunchPendingIntent() {
        // A loaded interstitial is shown first, and its listener starts pendingIntent once it is
        // closed.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            startActivity(pendingIntent);
        }
    }

    protected boolean shouldCreateInterstitial() {
        return true;
    }

    protected abstract int getAdHolder();

    protected abstract String getBannerAdCode();

    protected abstract String getInterstitialAdCode();

    protected abstract String getPrivacyURL();
}
