package com.google.android.ump;

/** Stand-in for the ads consent SDK (UMP): a form's error. */
public class FormError { }
