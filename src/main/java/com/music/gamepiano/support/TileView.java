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

/**
 * The game board: four columns of rows moving down, one tile a row, while the song plays. A tap on
 * the lowest tile scores; a tap elsewhere or a tile passing untapped fails the run, and the song's
 * end wins it.
 */
public class TileView extends View {

    /** What the board reports to its screen; progress is the song's position in percent. */
    public interface TileListener {
        void checkFinishing();
        void updateScore(int score, int progress);
        void hideBoard();
        void showBoard();
        void showFinishDialog(int score, int progress, boolean fail);
    }

    private static final int COLUMNS = 4;
    private static final long FRAME_MS = 16;
    private static final int READY = 0;
    private static final int RUNNING = 1;
    private static final int PAUSED = 2;
    private static final int OVER = 3;

    private final Random random = new Random();
    private final List<Row> rows = new ArrayList<>();
    private TileListener listener;
    private MediaPlayer player;
    private Drawable tile;
    private float startSpeed;
    private float speed;
    private float rowHeight;
    private int score;
    private int state = READY;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            for (Row row : rows) {
                row.top += speed;
            }
            Row lowest = rows.get(0);
            if (lowest.top >= getHeight()) {
                if (!lowest.tapped) {
                    finish(true);
                    return;
                }
                rows.remove(0);
            }
            float top = rows.get(rows.size() - 1).top;
            if (top > 0) {
                rows.add(new Row(top - rowHeight));
            }
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public TileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(int musicRes, float speed, int tileRes, TileListener listener) {
        this.startSpeed = speed;
        this.speed = speed;
        this.tile = getContext().getDrawable(tileRes);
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
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        rowHeight = height / 4f;
        buildBoard();
    }

    private void buildBoard() {
        rows.clear();
        for (int i = 3; i >= 0; i--) {
            rows.add(new Row(i * rowHeight));
        }
        invalidate();
        listener.showBoard();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float columnWidth = getWidth() / (float) COLUMNS;
        for (Row row : rows) {
            tile.setAlpha(row.tapped ? 60 : 255);
            tile.setBounds((int) (row.column * columnWidth), (int) row.top,
                    (int) ((row.column + 1) * columnWidth), (int) (row.top + rowHeight));
            tile.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN || (state != READY && state != RUNNING)) {
            return true;
        }
        int lowest = 0;
        while (rows.get(lowest).tapped) {
            lowest++;
        }
        Row row = rows.get(lowest);
        int column = (int) (event.getX() * COLUMNS / getWidth());
        if (column == row.column && event.getY() >= row.top && event.getY() < row.top + rowHeight) {
            row.tapped = true;
            score++;
            if (state == READY) {
                // The first hit starts the run: frames and music go on as after a pause.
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
        return player.getCurrentPosition() * 100 / player.getDuration();
    }

    private void finish(boolean fail) {
        state = OVER;
        removeCallbacks(frame);
        if (player.isPlaying()) {
            player.pause();
        }
        listener.checkFinishing();
        listener.showFinishDialog(score, fail ? progress() : 100, fail);
    }

    public void speedUp(float step, float max) {
        speed = Math.min(speed + step, max);
    }

    public void pause() {
        if (state == RUNNING) {
            state = PAUSED;
            removeCallbacks(frame);
            player.pause();
        }
    }

    public void resume() {
        if (state == PAUSED) {
            state = RUNNING;
            player.start();
            postDelayed(frame, FRAME_MS);
        }
    }

    public void restart() {
        removeCallbacks(frame);
        if (player.isPlaying()) {
            player.pause();
        }
        player.seekTo(0);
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

        final int column = random.nextInt(COLUMNS);
        float top;
        boolean tapped;

        Row(float top) {
            this.top = top;
        }
    }
}
