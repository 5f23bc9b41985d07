/*
 * Looks up the game screen's views once from the inflated root, among them the TileView board, the
 * score and progress displays, and the pause overlay with its resume button.
 */
package com.piano.tiles.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bashiraflahul.astronomia.R;
import com.music.gamepiano.support.TileView;

public class GameBinding extends ViewDataBinding {

    public final TileView tileView;
    public final ProgressBar progressBar;
    public final TextView scoreText, resultText, titleText, bestScoreText;
    public final LinearLayout bottomPanel;
    public final View pauseOverlay;
    public final Button resumeButton;

    public GameBinding(View root) {
        super(root);
        // findViewById casts to the field's type, so a tile_view of another class throws
        // ClassCastException here.
        tileView = root.findViewById(R.id.tile_view);
        progressBar = root.findViewById(R.id.progress_bar);
        scoreText = root.findViewById(R.id.score_text);
        resultText = root.findViewById(R.id.result_text);
        bottomPanel = root.findViewById(R.id.bottom_panel);
        titleText = root.findViewById(R.id.title_text);
        bestScoreText = root.findViewById(R.id.best_score_text);
        pauseOverlay = root.findViewById(R.id.pause_overlay);
        resumeButton = root.findViewById(R.id.resume_button);
    }
}
