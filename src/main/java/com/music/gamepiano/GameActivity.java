/*
 * Runs the play screen for one song, passed in as a MusicItem under the "music" extra. onCreate
 * binds the layout and hands the song resource, speed, tile drawable and this activity as listener
 * to the TileView. The TileListener callbacks this class implements update the score and progress
 * bar, slide the bottom panel in and out, and show the result banner and then the finish dialog.
 * Best score and stars are saved per song through AppsClass under "best"+musicRes and
 * "stars"+musicRes. They are read back in showBoard and written when the finish dialog binds. The
 * lifecycle methods pause, resume and release the TileView.
 */
package com.music.gamepiano;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.databinding.DataBindingUtil;

import com.piano.tiles.databinding.FinishDialogBinding;
import com.piano.tiles.databinding.GameBinding;

import com.bashiraflahul.astronomia.R;
import com.music.gamepiano.model.MusicItem;
import com.music.gamepiano.support.PopupDialog;
import com.music.gamepiano.support.TileView;

public class GameActivity extends BaseAdActivity implements TileView.TileListener {

    private GameBinding binding;
    private MusicItem musicItem;
    /**
     * Created on the first showFinishDialog call and kept, so later runs reuse the same dialog.
     */
    private PopupDialog<FinishDialogBinding> finishDialog;
    /**
     * Built once in onCreate and restarted on every score update, so the pop effect replays on the
     * same instance.
     */
    private ScaleAnimation scaleAnimation;

    @Override
    public void checkFinishing() {
        if (isFinishing()){

        }

    }

    @Override
    public void updateScore(final int score, final int progress ) {
        binding.scoreText.setText(String.valueOf(score));
        binding.scoreText.startAnimation(scaleAnimation);
        binding.progressBar.setProgress(progress);
        // Runs on every score update, not once per run, so each scored step calls speedUp again.
        binding.tileView.speedUp(0.5f, 9);
    }

    @Override
    public void hideBoard() {
        // Slides the panel down by its own height over 500 ms; showBoard moves it back by the same
        // amount.
        binding.bottomPanel.animate().translationYBy(binding.bottomPanel.getHeight()).setDuration(500).start();
    }

    @Override
    public void showBoard() {
        // Reloads the saved values on each showBoard call, because the finish dialog writes new
        // ones; bind then compares against the latest saved best.
        musicItem.bestScore= AppsClass.getInt("best"+ musicItem.musicRes, 0);
        musicItem.stars=AppsClass.getInt("stars"+ musicItem.musicRes, 0);
        binding.titleText.setText(musicItem.title);
        binding.bestScoreText.setText(String.format("Best Score: %s", musicItem.bestScore));
        binding.progressBar.setProgress(0);
        // The four resets below undo showFinishDialog's animation, which leaves this text at scale
        // 3 (1 plus 2) and alpha 0.
        binding.resultText.setVisibility(View.INVISIBLE);
        binding.resultText.setScaleX(1);
        binding.resultText.setScaleY(1);
        binding.resultText.setAlpha(1);
        // Puts the panel's top at the root's bottom edge and then slides it up by its height, so
        // it comes to rest ending at the root's bottom.
        binding.bottomPanel.setY(binding.getRoot().getBottom());
        binding.bottomPanel.animate().translationYBy(-binding.bottomPanel.getHeight()).setDuration(500).start();
    }

    @Override
    public void showFinishDialog( final int score,  final int progress, final boolean fail) {
        // The dialog is built once and reused across replays. The listener is replaced on every
        // call so that bind sees this run's score, progress and fail.
        if (finishDialog==null) {
            finishDialog = PopupDialog.create(this, R.style.AppTheme, R.layout.dialog_finish);
        }
        finishDialog.setListener(new PopupDialog.DialogListener<FinishDialogBinding>() {

            @Override
            public void onCancel(DialogInterface dialog) {
                GameActivity.this.onBackPressed();
            }

            @Override
            public void bind(final DialogInterface dialog, FinishDialogBinding dialogBinding) {
                dialogBinding.titleText.setText(musicItem.title);
                dialogBinding.scoreText.setText(String.valueOf(score));
                // Shows the higher of the saved best and this score, the same value stored at the
                // put call below.
                dialogBinding.bestScoreText.setText(String.format("Best Score: %s", Math.max(musicItem.bestScore, score)));
                dialogBinding.star1.setImageResource(R.drawable.ic_star_border);
                dialogBinding.star2.setImageResource(R.drawable.ic_star_border);
                dialogBinding.star3.setImageResource(R.drawable.ic_star_border);
                // one star per threshold; the third one only for a finished run
                int stars = 0;
                // Worked thresholds: progress 6 gives one star, 56 gives two, and 86 gives three
                // only if fail is false. A failed run at 90 still stops at two.
                if (progress >5) {
                    stars = 1;
                    dialogBinding.star1.setImageResource(R.drawable.ic_star_fill);
                }
                if (progress >55){
                    stars = 2;
                    dialogBinding.star2.setImageResource(R.drawable.ic_star_fill);
                }
                if (progress >85 && !fail){
                    stars = 3;
                    dialogBinding.star3.setImageResource(R.drawable.ic_star_fill);
                }
                // Math.max keeps the best result ever reached: with 2 stars saved and 1 earned
                // now, 2 stays saved. The same holds for the best score below.
                AppsClass.putInt("stars" + musicItem.musicRes, Math.max(musicItem.stars, stars));
                AppsClass.putInt("best"+ musicItem.musicRes, Math.max(musicItem.bestScore, score));
                dialogBinding.replayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // Restarts the tiles first; the dialog is dismissed 50 ms later rather
                        // than at once.
                        binding.tileView.restart();
                        v.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        }, 50);
                    }
                });
                dialogBinding.exitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancels instead of dismissing, so the cancel path runs, which onCancel
                        // above turns into onBackPressed.
                        dialog.cancel();
                    }
                });
                dialogBinding.shareButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GameActivity.this.shareApp();
                    }
                });
                // Loads fresh banners into the dialog's layouts each time bind runs and stores
                // them in the fields inherited from BaseAdActivity.
                adContainer = loadAdMobBanner(dialogBinding.adLayout);
                secondaryContainer = loadFacebookBanner(dialogBinding.fbLayout);
            }
        });
        // Not failed gives GOOD JOB. Failed with progress above 70 gives SO CLOSE, and any other
        // failure gives GAME OVER.
        binding.resultText.setText(!fail?"GOOD JOB!":progress>70?"SO CLOSE!":"GAME OVER!");
        // The text becomes visible only when the animation starts. The dialog opens when it ends,
        // so it appears about 2500 ms after the banner grows from scale 1 to 3 and fades out.
        binding.resultText.animate().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                binding.resultText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                finishDialog.show();
            }
        }).scaleXBy(2).scaleYBy(2).alpha(0).setDuration(2500).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_game);
        // Shrinks from 1.5 to 1 around the view's centre, on both axes.
        scaleAnimation=new ScaleAnimation(1.5f, 1, 1.5f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        // Every later callback reads this item's title, musicRes and speed, so the launching
        // intent has to carry it.
        musicItem=getIntent().getParcelableExtra("music");

        // The overlay starts hidden; the resume button hides it again and resumes the tiles.
        binding.pauseOverlay.setVisibility(View.GONE);
        binding.resumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.pauseOverlay.setVisibility(View.GONE);
                binding.tileView.resume();
            }
        });
        binding.tileView.setup(musicItem.musicRes, musicItem.speed,R.drawable.img_tile,this);
    }

    @Override
    protected void onDestroy() {
        // Releases the TileView before the activity is torn down.
        binding.tileView.release();
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    @Override
    protected void onPause() {
        // Pauses the tiles before super.onPause; onResume resumes them only after super.onResume.
        binding.tileView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.tileView.resume();
    }
}
