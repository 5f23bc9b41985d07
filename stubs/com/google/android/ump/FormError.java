package com.google.android.ump;

/** Ads consent (UMP) stand-in: a form's error. */
public class FormError { }
