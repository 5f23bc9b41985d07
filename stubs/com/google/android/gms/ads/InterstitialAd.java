package com.google.android.gms.ads;

import android.content.Context;

/** AdMob stand-in: an interstitial that loads and, shown, closes at once. */
public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) { }

    public void setAdUnitId(String adUnitId) { }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Signals loaded at once; AdMob loads asynchronously and may fail.
     */
    public void loadAd(AdRequest request) {
        listener.onAdLoaded();
    }

    public void show() {
        listener.onAdClosed();
    }
}
