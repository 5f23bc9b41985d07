package com.google.android.ump;

/** Ads consent (UMP) stand-in: a consent update's parameters. */
public class ConsentRequestParameters {
    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
