/*
 * Loads one interstitial per call and shows it as soon as it arrives, then starts the caller's
 * intent from the close or failure callback, so the next screen waits on the ad. init starts both
 * SDKs with the activity as context.
 */
package com.music.gamepiano.ads;

import android.app.Activity;
import android.content.Intent;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/** Starts the ad SDKs; shows an interstitial, then starts a screen when it closes or fails to load. */
public class AdsHelper {

    public static void init(Activity activity) {
        MobileAds.initialize(activity);
        AudienceNetworkAds.initialize(activity);
    }

    /**
     * Either the close of a shown ad or a load failure starts the intent; the calling activity is
     * not finished here.
     */
    public static void showAdMobThenStart(final Activity activity, final Intent intent) {
        // A new ad object is made per call and is referenced by its own listener, so show() can be
        // called once it loads.
        final InterstitialAd interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId("ca-app-pub-3940256099942544/1033173712");
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitial.show();
            }

            @Override
            public void onAdClosed() {
                activity.startActivity(intent);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                activity.startActivity(intent);
            }
        });
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Same flow with Audience Network: onInterstitialDismissed takes the place of onAdClosed, and
     * onError covers failures.
     */
    public static void showFacebookThenStart(final Activity activity, final Intent intent) {
        final com.facebook.ads.InterstitialAd interstitial =
                new com.facebook.ads.InterstitialAd(activity, "IMG_16_9_APP_INSTALL#INTERSTITIAL");
        interstitial.setAdListener(new AbstractAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                interstitial.show();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                activity.startActivity(intent);
            }

            @Override
            public void onError(Ad ad, AdError error) {
                activity.startActivity(intent);
            }
        });
        interstitial.loadAd();
    }
}
