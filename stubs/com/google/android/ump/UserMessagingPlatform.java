package com.google.android.ump;

import android.content.Context;

/** Stand-in for the User Messaging Platform, consent for ads: hands out the consent information
 * and loads its form. */
public class UserMessagingPlatform {

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context);
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener successListener,
            OnConsentFormLoadFailureListener failureListener) {
        successListener.onConsentFormLoadSuccess(new ConsentForm(getConsentInformation(context)));
    }

    public interface OnConsentFormLoadSuccessListener {

        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {

        void onConsentFormLoadFailure(FormError error);
    }
}
