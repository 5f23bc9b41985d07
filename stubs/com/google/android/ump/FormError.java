package com.google.android.ump;

/** Stand-in for the User Messaging Platform, consent for ads: a form's error. */
public class FormError {
}
