package com.facebook.ads;

import android.content.Context;

/** Audience Network stand-in: nothing to start. */
public class AudienceNetworkAds {
    /**
     * Starts nothing here, unlike Audience Network.
     */
    public static void initialize(Context context) { }
}
