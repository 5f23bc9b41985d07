package com.facebook.ads;

/** Audience Network stand-in: a banner's size. */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
