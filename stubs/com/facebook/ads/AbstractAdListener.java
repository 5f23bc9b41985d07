package com.facebook.ads;

/** Audience Network stand-in: hears an interstitial's events. */
public abstract class AbstractAdListener {
    public void onAdLoaded(Ad ad) { }

    public void onInterstitialDismissed(Ad ad) { }

    public void onError(Ad ad, AdError error) { }
}
