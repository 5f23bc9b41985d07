package com.google.android.ump;

/** Stand-in for the ads consent SDK (UMP): a consent update's parameters. */
public class ConsentRequestParameters {
    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
