package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Audience Network SDK, an ad service: nothing to start. */
public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
