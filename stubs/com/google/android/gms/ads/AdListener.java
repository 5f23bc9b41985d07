package com.google.android.gms.ads;

/** Stand-in for the AdMob ad SDK: hears an ad's events. */
public abstract class AdListener {
    public void onAdLoaded() { }

    public void onAdClosed() { }

    public void onAdFailedToLoad(int errorCode) { }
}
