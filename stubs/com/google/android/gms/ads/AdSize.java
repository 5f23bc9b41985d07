package com.google.android.gms.ads;

/** AdMob stand-in: a banner's size. */
public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
