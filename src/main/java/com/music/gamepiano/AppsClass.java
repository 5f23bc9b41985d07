/*
 * Holds process-wide static state: ad and promo settings that other code reads and the tests
 * overwrite, and the app's one SharedPreferences file, opened in onCreate. The static helpers need
 * no Context, but they work only after the Application's onCreate has run, since preferences is
 * null until then.
 */
package com.music.gamepiano;

import android.app.Application;
import android.content.SharedPreferences;

/** The app's preferences (scores, stars, consent) and config, at plain defaults. */
public class AppsClass extends Application {

    public static String adNetwork = "ad";
    public static String showPromo = "no";
    public static String forcePopup = "no";
    public static boolean promoDisabled;
    public static String promoIcon, promoTitle, promoDesc, promoPackage;
    private static SharedPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = getSharedPreferences("piano", MODE_PRIVATE);
    }

    public static int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        // apply() changes the in-memory value at once and writes it to disk later.
        preferences.edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
