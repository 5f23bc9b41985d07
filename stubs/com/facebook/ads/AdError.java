package com.facebook.ads;

/** Audience Network stand-in: a load failure. */
public class AdError { }
