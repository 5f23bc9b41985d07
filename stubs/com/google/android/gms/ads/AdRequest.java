package com.google.android.gms.ads;

/** AdMob stand-in: an ad request. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
