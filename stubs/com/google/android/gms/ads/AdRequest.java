package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK, an ad service: an ad request. */
public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
