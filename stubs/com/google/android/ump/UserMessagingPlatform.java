package com.google.android.ump;

import android.content.Context;

/** Ads consent (UMP) stand-in: its information and its form. */
public class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context);
    }

    /**
     * Always succeeds at once; UMP loads the form asynchronously and may fail.
     */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener success,
            OnConsentFormLoadFailureListener failure) {
        success.onConsentFormLoadSuccess(new ConsentForm(getConsentInformation(context)));
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }
}
