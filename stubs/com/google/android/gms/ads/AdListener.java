package com.google.android.gms.ads;

/** AdMob stand-in: hears an ad's events. */
public abstract class AdListener {
    public void onAdLoaded() { }

    public void onAdClosed() { }

    public void onAdFailedToLoad(int errorCode) { }
}
