/*
 * Supplies the screens with banner helpers for both ad networks, a share chooser for the app's
 * store link, and deferred setup. Each banner helper empties the container, adds one new banner,
 * starts its load and returns it. A subclass that keeps the returned banner in adContainer or
 * secondaryContainer gets it destroyed in onDestroy.
 */
package com.music.gamepiano;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/** The base of the screens: banners of both ad networks, sharing, setup run after onCreate. */
public class BaseAdActivity extends Activity {

    /**
     * Only banners stored in these fields are destroyed with the activity; the load methods never
     * store them themselves.
     */
    protected AdView adContainer;
    protected com.facebook.ads.AdView secondaryContainer;

    public AdView loadAdMobBanner(ViewGroup container) {
        AdView banner = new AdView(this);
        banner.setAdSize(AdSize.BANNER);
        banner.setAdUnitId("ca-app-pub-3940256099942544/6300978111");
        // Clearing first means repeated calls replace the banner instead of stacking several.
        container.removeAllViews();
        container.addView(banner);
        banner.loadAd(new AdRequest.Builder().build());
        return banner;
    }

    public com.facebook.ads.AdView loadFacebookBanner(ViewGroup container) {
        com.facebook.ads.AdView banner = new com.facebook.ads.AdView(this, "IMG_16_9_APP_INSTALL#BANNER",
                com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        container.removeAllViews();
        container.addView(banner);
        banner.loadAd();
        return banner;
    }

    public void shareApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The link is built from the running package name rather than from a fixed id.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(intent, "Share"));
    }

    /** Runs the setup after onCreate on a fresh start, at once on a restore. */
    public void runDeferred(Bundle savedInstanceState, FinishRunnable setup) {
        if (savedInstanceState == null) {
            // Posting to the decor view queues the setup on the main thread, so it runs after
            // onCreate returns rather than inside it.
            getWindow().getDecorView().post(setup);
        } else {
            setup.run();
        }
    }

    @Override
    protected void onDestroy() {
        if (adContainer != null) {
            adContainer.destroy();
        }
        if (secondaryContainer != null) {
            secondaryContainer.destroy();
        }
        super.onDestroy();
    }

    /** A deferred setup; the subclass's run() calls this one last. */
    public abstract static class FinishRunnable implements Runnable {

        @Override
        public void run() {
        }
    }
}
