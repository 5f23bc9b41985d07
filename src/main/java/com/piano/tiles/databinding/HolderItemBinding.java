/*
 * Looks up one song row's views from its root: the number, title and best score texts, and three
 * star images that the test tells apart by the drawable resource each was created from.
 */
package com.piano.tiles.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bashiraflahul.astronomia.R;

public class HolderItemBinding extends ViewDataBinding {

    public final TextView numberText, titleText, bestScoreText;
    public final ImageView star1, star2, star3;

    public HolderItemBinding(View root) {
        super(root);
        numberText = root.findViewById(R.id.number_text);
        titleText = root.findViewById(R.id.title_text);
        bestScoreText = root.findViewById(R.id.best_score_text);
        star1 = root.findViewById(R.id.star1);
        star2 = root.findViewById(R.id.star2);
        star3 = root.findViewById(R.id.star3);
    }
}
