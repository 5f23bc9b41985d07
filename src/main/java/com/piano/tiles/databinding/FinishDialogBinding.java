/*
 * Looks up every view of the end-of-game dialog once, from the inflated root, and exposes them as
 * final fields so callers skip repeated searches. An id absent from the layout leaves its field
 * null.
 */
package com.piano.tiles.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bashiraflahul.astronomia.R;

public class FinishDialogBinding extends ViewDataBinding {

    public final TextView titleText, scoreText, bestScoreText;
    public final ImageView star1, star2, star3;
    public final Button replayButton, shareButton, exitButton;
    public final FrameLayout adLayout, fbLayout;

    public FinishDialogBinding(View root) {
        super(root);
        titleText = root.findViewById(R.id.title_text);
        scoreText = root.findViewById(R.id.score_text);
        bestScoreText = root.findViewById(R.id.best_score_text);
        star1 = root.findViewById(R.id.star1);
        star2 = root.findViewById(R.id.star2);
        star3 = root.findViewById(R.id.star3);
        replayButton = root.findViewById(R.id.replay_button);
        shareButton = root.findViewById(R.id.share_button);
        exitButton = root.findViewById(R.id.exit_button);
        // These are banner hosts: after a game, the test finds a Google AdView as ad_layout's
        // first child.
        adLayout = root.findViewById(R.id.ad_layout);
        fbLayout = root.findViewById(R.id.fb_layout);
    }
}
