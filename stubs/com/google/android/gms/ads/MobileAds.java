package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the AdMob SDK, an ad service: nothing to start. */
public class MobileAds {

    public static void initialize(Context context) {
    }
}
