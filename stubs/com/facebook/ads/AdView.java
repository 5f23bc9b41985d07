package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Audience Network stand-in: a banner that loads nothing. */
public class AdView extends FrameLayout {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Empty here; Audience Network fetches a banner.
     */
    public void loadAd() { }

    public void destroy() { }
}
