package com.google.android.ump;

import android.app.Activity;

/** Stand-in for the User Messaging Platform, consent for ads: a form that, when shown, records the
 * consent as obtained and is dismissed at once. */
public class ConsentForm {

    private final ConsentInformation information;

    ConsentForm(ConsentInformation information) {
        this.information = information;
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        information.setConsentStatus(ConsentInformation.ConsentStatus.OBTAINED);
        listener.onConsentFormDismissed(null);
    }

    public interface OnConsentFormDismissedListener {

        void onConsentFormDismissed(FormError error);
    }
}
