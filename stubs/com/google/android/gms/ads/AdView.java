package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** AdMob stand-in: a banner that loads nothing. */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) { }

    public void setAdUnitId(String adUnitId) { }

    /**
     * Fetches nothing here, unlike AdMob.
     */
    public void loadAd(AdRequest request) { }

    public void destroy() { }
}
