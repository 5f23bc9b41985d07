package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Audience Network ad SDK: nothing to start. */
public class AudienceNetworkAds {
    public static void initialize(Context context) { }
}
