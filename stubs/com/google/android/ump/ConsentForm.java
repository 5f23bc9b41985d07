package com.google.android.ump;

import android.app.Activity;

/** Ads consent (UMP) stand-in: a form that, shown, obtains consent. */
public class ConsentForm {
    private final ConsentInformation information;

    ConsentForm(ConsentInformation information) {
        this.information = information;
    }

    /**
     * Shows nothing; it stores OBTAINED and reports dismissal at once.
     */
    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        information.preferences.edit().putInt("status", ConsentInformation.ConsentStatus.OBTAINED).apply();
        listener.onConsentFormDismissed(null);
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
