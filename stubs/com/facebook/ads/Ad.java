package com.facebook.ads;

/** Stand-in for the Audience Network SDK, an ad service: an ad. */
public interface Ad {
}
