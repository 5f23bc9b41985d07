/*
 * Runs the game loop. A frame posted every 16 ms moves all rows down by speed pixels, adds a row
 * above when a gap opens at the top, and fails the game when an untapped row leaves the bottom.
 * Touches mark the lowest untapped row, and the first hit starts the song and the frames. setup
 * must run before the first layout, since onSizeChanged reaches the listener and onDraw uses the
 * tile.
 */
package com.music.gamepiano.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** The board: rows of one tile in four columns move down while the song plays. */
public class TileView extends View {

    /** What the board reports; progress is the song's position in percent. */
    public interface TileListener {
        void checkFinishing();
        void updateScore(int score, int progress);
        void hideBoard();
        void showBoard();
        void showFinishDialog(int score, int progress, boolean fail);
    }

    /**
     * PAUSED and OVER are greater than RUNNING, which onTouchEvent uses to ignore touches in both
     * states.
     */
    private static final int READY = 0, RUNNING = 1, PAUSED = 2, OVER = 3;

    private final Random random = new Random();
    private final List<Row> rows = new ArrayList<>();
    private TileListener listener;
    private MediaPlayer player;
    private Drawable tile;
    private float startSpeed, speed, rowHeight;
    private int score;
    private int state = READY;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            for (Row row : rows) {
                row.top += speed;
            }
            // Index 0 is always the lowest row; once its top reaches the height, it is fully off
            // screen.
            if (rows.get(0).top >= getHeight()) {
                if (!rows.get(0).tapped) {
                    finish(true);
                    return;
                }
                rows.remove(0);
            }
            float top = rows.get(rows.size() - 1).top;
            // A gap at the top gets one new row directly above: with rowHeight 200, a top row at 3
            // adds one at -197.
            if (top > 0) {
                rows.add(new Row(top - rowHeight));
            }
            invalidate();
            postDelayed(this, 16);
        }
    };

    public TileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(int musicRes, float speed, int tileRes, TileListener listener) {
        startSpeed = this.speed = speed;
        tile = getContext().getDrawable(tileRes);
        this.listener = listener;
        player = MediaPlayer.create(getContext(), musicRes);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (state == RUNNING) {
                    finish(false);
                }
            }
        });
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        rowHeight = height / 4f;
        buildBoard();
    }

    private void buildBoard() {
        rows.clear();
        // Rows are added bottom first: a height of 800 gives tops 600, 400, 200 and 0, with index
        // 0 the lowest.
        for (int i = 3; i >= 0; i--) {
            rows.add(new Row(i * rowHeight));
        }
        invalidate();
        listener.showBoard();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() / 4;
        for (Row row : rows) {
            // One drawable serves every row, so alpha and bounds are set anew each time.
            tile.setAlpha(row.tapped ? 60 : 255);
            tile.setBounds(row.column * width, (int) row.top, (row.column + 1) * width, (int) (row.top + rowHeight));
            tile.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN || state > RUNNING) {
            return true;
        }
        Row row = rows.get(0);
        for (int i = 1; row.tapped; i++) {
            row = rows.get(i);
        }
        // The column is x scaled to 0 to 3: x 40 on a 400 px wide view gives 0.4, so column 0.
        if ((int) (event.getX() * 4 / getWidth()) == row.column && event.getY() >= row.top
                && event.getY() < row.top + rowHeight) {
            row.tapped = true;
            score++;
            // PAUSED is set only so that resume(), which acts on PAUSED alone, starts the song and
            // the frames.
            if (state == READY) {
                listener.hideBoard();
                state = PAUSED;
                resume();
            }
            listener.updateScore(score, progress());
            invalidate();
        } else if (state == RUNNING) {
            finish(true);
        }
        return true;
    }

    private int progress() {
        // Multiplying first keeps integer precision: 1500 of 3000 ms gives 150000 / 3000 = 50.
        return player.getCurrentPosition() * 100 / player.getDuration();
    }

    private void finish(boolean fail) {
        pause();
        // OVER is set after pause(), so later touches, resume() and the completion callback all do
        // nothing.
        state = OVER;
        listener.checkFinishing();
        listener.showFinishDialog(score, fail ? progress() : 100, fail);
    }

    public void speedUp(float step, float max) {
        // Speed is capped at max: speed 4, step 2 and max 7 gives 6, then 7, and stays there.
        speed = Math.min(speed + step, max);
    }

    public void pause() {
        if (state == RUNNING) {
            state = PAUSED;
            removeCallbacks(frame);
            if (player.isPlaying()) {
                player.pause();
            }
        }
    }

    public void resume() {
        if (state == PAUSED) {
            state = RUNNING;
            player.start();
            postDelayed(frame, 16);
        }
    }

    public void restart() {
        player.seekTo(0);
        // Back in READY, the next correct tap starts the song again from its beginning.
        state = READY;
        score = 0;
        speed = startSpeed;
        buildBoard();
    }

    public void release() {
        removeCallbacks(frame);
        player.release();
    }

    private class Row {

        final int column = random.nextInt(4);
        float top;
        boolean tapped;

        Row(float top) {
            this.top = top;
        }
    }
}
