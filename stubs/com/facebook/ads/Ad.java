package com.facebook.ads;

/** Audience Network stand-in: an ad. */
public interface Ad { }
