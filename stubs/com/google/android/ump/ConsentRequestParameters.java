package com.google.android.ump;

/** Stand-in for the User Messaging Platform, consent for ads: the parameters of a consent
 * update. */
public class ConsentRequestParameters {

    public static class Builder {

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
