package com.facebook.ads;

/** Stand-in for the Audience Network SDK, an ad service: a load failure. */
public class AdError {
}
