package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Audience Network SDK, an ad service: an interstitial that always loads
 * and, when shown, is dismissed at once. */
public class InterstitialAd implements Ad {

    private AbstractAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(AbstractAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onAdLoaded(this);
    }

    public void show() {
        listener.onInterstitialDismissed(this);
    }

    public void destroy() {
    }
}
