package com.google.android.gms.ads;

import android.content.Context;

/** AdMob stand-in: nothing to start. */
public class MobileAds {
    /**
     * Starts nothing here, unlike AdMob.
     */
    public static void initialize(Context context) { }
}
