package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/** Ads consent (UMP) stand-in: the status, in preferences; REQUIRED until a form shows. */
public class ConsentInformation {
    final SharedPreferences preferences;

    ConsentInformation(Context context) {
        preferences = context.getSharedPreferences("ump", Context.MODE_PRIVATE);
    }

    /**
     * Always succeeds at once and ignores its arguments; UMP asks a server.
     */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        success.onConsentInfoUpdateSuccess();
    }

    public int getConsentStatus() {
        return preferences.getInt("status", ConsentStatus.REQUIRED);
    }

    /**
     * UMP reports whether a form is configured, independent of status.
     */
    public boolean isConsentFormAvailable() {
        return getConsentStatus() == ConsentStatus.REQUIRED;
    }

    public static class ConsentStatus {
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
