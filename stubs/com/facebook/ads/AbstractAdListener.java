package com.facebook.ads;

/** Stand-in for the Audience Network ad SDK: hears an interstitial's events. */
public abstract class AbstractAdListener {
    public void onAdLoaded(Ad ad) { }

    public void onInterstitialDismissed(Ad ad) { }

    public void onError(Ad ad, AdError error) { }
}
