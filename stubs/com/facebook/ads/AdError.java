package com.facebook.ads;

/** Stand-in for the Audience Network ad SDK: a load failure. */
public class AdError { }
