package com.facebook.ads;

import android.content.Context;

/** Audience Network stand-in: an interstitial that loads and, shown, is dismissed. */
public class InterstitialAd implements Ad {
    private AbstractAdListener listener;

    public InterstitialAd(Context context, String placementId) { }

    public void setAdListener(AbstractAdListener listener) {
        this.listener = listener;
    }

    /**
     * Reports loaded at once; Audience Network loads asynchronously and may fail.
     */
    public void loadAd() {
        listener.onAdLoaded(this);
    }

    public void show() {
        listener.onInterstitialDismissed(this);
    }
}
