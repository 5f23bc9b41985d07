/*
 * Looks up the song list screen's RecyclerView and two FrameLayouts, each hosting one network's
 * banner, which the tests check for an AdMob or Audience Network AdView.
 */
package com.piano.tiles.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bashiraflahul.astronomia.R;

public class MainBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final FrameLayout adLayout, fbLayout;

    public MainBinding(View root) {
        super(root);
        recyclerView = root.findViewById(R.id.recycler_view);
        adLayout = root.findViewById(R.id.ad_layout);
        fbLayout = root.findViewById(R.id.fb_layout);
    }
}
