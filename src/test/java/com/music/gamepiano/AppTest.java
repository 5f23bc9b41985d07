/*
 * Runs the app end to end under Robolectric: the song list, the consent and promo dialogs, ads,
 * and the game with its finish dialog. Each song is faked as 3000 ms of media, and time moves only
 * when idle() advances the main looper. view() looks in the activity first and then in the latest
 * showing dialog, so assertions read the same way wherever a view lives.
 */
package com.music.gamepiano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bashiraflahul.astronomia.R;
import com.music.gamepiano.model.MusicItem;
import com.music.gamepiano.support.TileView;
import com.piano.tiles.MusicIds;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private Activity activity;
    private ActivityController<GameActivity> game;

    @Before
    public void setUp() throws IllegalAccessException {
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Every public field of MusicIds is a song resource; each gets media info of 3000 ms with
        // no preparation delay, so MediaPlayer can play it.
        for (Field song : MusicIds.class.getFields()) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.bashiraflahul.astronomia/"
                    + song.getInt(null)), new ShadowMediaPlayer.MediaInfo(3000, 0));
        }
        // Resets the static promo settings that the tests change.
        AppsClass.showPromo = AppsClass.forcePopup = "no";
        AppsClass.promoDisabled = false;
    }

    /**
     * The keys are "best" or "stars" plus the resource id, the same keys the list and game read
     * back.
     */
    private static void record() {
        AppsClass.putInt("best" + R.raw.second_song, 60);
        AppsClass.putInt("stars" + R.raw.second_song, 2);
    }

    private void openList(boolean agreed) {
        // Consent is stored before the list opens: false brings up the consent dialog and true
        // skips it.
        AppsClass.putBoolean("ads_consent", agreed);
        activity = Robolectric.setupActivity(MainActivity.class);
        idle(0);
    }

    /** Row i of the list, a star * when filled. */
    private String row(int i) {
        View row = this.<ViewGroup>view(R.id.recycler_view).getChildAt(i);
        String text = "";
        for (int id : new int[] {R.id.number_text, R.id.title_text, R.id.best_score_text}) {
            text += ((TextView) row.findViewById(id)).getText() + " ";
        }
        for (int id : new int[] {R.id.star1, R.id.star2, R.id.star3}) {
            ImageView star = row.findViewById(id);
            // A star counts as filled when its drawable was created from ic_star_fill.
            text += shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.ic_star_fill ? "*" : "-";
        }
        return text;
    }

    /** Opens the second song with all tiles in column 0, and hits the first. */
    private TileView play() throws ReflectiveOperationException {
        record();
        MusicItem item = new MusicItem();
        item.musicRes = R.raw.second_song;
        item.title = "Second Song";
        game = Robolectric.buildActivity(GameActivity.class, new Intent().putExtra("music", item)).setup();
        activity = game.get();
        TileView tiles = view(R.id.tile_view);
        // The view's Random is replaced so every new Row picks column 0; restart() then rebuilds
        // the board with such rows.
        Field random = TileView.class.getDeclaredField("random");
        random.setAccessible(true);
        random.set(tiles, new Random() {
            @Override
            public int nextInt(int bound) {
                return 0;
            }
        });
        tiles.restart();
        idle(0);
        assertEquals("Second Song Best Score: 60", text(R.id.title_text) + " " + text(R.id.best_score_text));
        // A y of 0.9 lies in the lowest row, which spans 0.75 to 1 of the height; this first hit
        // starts the song.
        tap(0.1f, 0.9f);
        assertEquals("1", text(R.id.score_text));
        return tiles;
    }

    private void tap(float x, float y) {
        View tiles = view(R.id.tile_view);
        // Action 0 is ACTION_DOWN; x and y are fractions of the board's size.
        tiles.dispatchTouchEvent(MotionEvent.obtain(0, 0, 0, x * tiles.getWidth(), y * tiles.getHeight(), 0));
    }

    private <T extends View> T view(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = activity.findViewById(id);
        // A dismissed dialog is skipped, so its views read as null.
        return (T) (view == null && dialog.isShowing() ? dialog.findViewById(id) : view);
    }

    private String text(int id) {
        return this.<TextView>view(id).getText().toString();
    }

    private void click(int id) {
        view(id).performClick();
        idle(0);
    }

    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void idle(long millis) {
        // Moves the looper clock forward and runs the tasks due by then; 0 runs only those already
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void start() {
        openList(false);
        click(R.id.agree_button);
        for (int i = 0; i < this.<ViewGroup>view(R.id.recycler_view).getChildCount(); i++) {
            System.out.println(row(i));
        }
        // Row text is the number, the formatted title, the best score and the stars; the third
        // song has no record.
        assertEquals("3 Third Song Best Score: 0 ---", row(2));
        assertTrue(AppsClass.getBoolean("ads_consent", false));
        // Agreeing also stores 1 under gad_rdp in the default preferences and places an Audience
        // Network banner in fb_layout.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("gad_rdp", 0));
        assertTrue(this.<ViewGroup>view(R.id.fb_layout).getChildAt(0) instanceof com.facebook.ads.AdView);
    }

    @Test
    public void onceAgreedTheListOpensSongsAfterTheAdAndItsButtonsWhatTheySay() {
        record();
        openList(true);
        assertEquals("2 Second Song Best Score: 60 **-", row(1));
        View song = this.<ViewGroup>view(R.id.recycler_view).getChildAt(1);
        // The same row is clicked once per network: "none" starts nothing, while "fb" and "ad"
        // start the game with the song as the music extra.
        for (String network : new String[] {"none", "fb", "ad"}) {
            AppsClass.adNetwork = network;
            song.performClick();
            Intent intent = next();
            assertEquals(network.equals("none") ? null : "Second Song",
                    intent == null ? null : ((MusicItem) intent.getParcelableExtra("music")).title);
        }
        // Rate opens the store page for this package; music and home start ArtistMusic and
        // HomeActivity.
        click(R.id.btn_rate);
        assertEquals("market://details?id=com.bashiraflahul.astronomia", next().getDataString());
        click(R.id.btn_music);
        assertEquals(ArtistMusic.class.getName(), next().getComponent().getClassName());
        click(R.id.btn_home);
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void promoPopupsOpenThePromotedAppAndDeclineBacksOut() {
        AppsClass.showPromo = "yes";
        AppsClass.promoTitle = "Other game";
        AppsClass.promoPackage = "com.example.other";
        openList(true);
        // With showPromo on, the popup shows the promoted title; install opens its store page and
        // closes the popup.
        assertEquals("Other game", text(R.id.txttitle));
        click(R.id.text_innstal);
        assertEquals("market://details?id=com.example.other", next().getDataString());
        assertEquals(null, view(R.id.text_innstal));

        // A forced popup for a disabled promo hides homepiano and imageView_close and turns
        // showPromo off.
        AppsClass.forcePopup = "yes";
        AppsClass.promoDisabled = true;
        openList(true);
        assertEquals(View.GONE, view(R.id.homepiano).getVisibility());
        assertEquals(View.GONE, view(R.id.imageView_close).getVisibility());
        assertEquals("no", AppsClass.showPromo);
        shadowOf(activity.getApplication()).checkActivities(true); // no store app, only a browser
        String web = "http://play.google.com/store/apps/details?id=com.example.other";
        // Only the web address resolves, so install opens it and finishes the list.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)),
                new ResolveInfo());
        click(R.id.text_innstal);
        assertEquals(web, next().getDataString());
        assertTrue(activity.isFinishing());

        openList(false);
        // Declining consent finishes the list.
        click(R.id.decline_button);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void runsScoreWithTheSongFailOrWinAndTheDialogRecordsReplaysSharesAndExits()
            throws ReflectiveOperationException {
        TileView tiles = play();
        // Half the song has played before this hit, so progress reads 50.
        idle(1500);
        tap(0.1f, 0.6f);
        assertEquals(50, this.<ProgressBar>view(R.id.progress_bar).getProgress());
        // An x of 0.9 is column 3, a miss on the column-0 tiles, so the run fails.
        tap(0.9f, 0.4f);
        assertEquals("GAME OVER!", text(R.id.result_text));
        idle(3000);
        // A score of 2 leaves the record at 60 and 2 stars, and the dialog's ad_layout holds an
        // AdMob banner.
        assertEquals("2 Best Score: 60", text(R.id.score_text) + " " + text(R.id.best_score_text));
        assertEquals(2, AppsClass.getInt("stars" + R.raw.second_song, 0));
        assertTrue(this.<ViewGroup>view(R.id.ad_layout).getChildAt(0) instanceof com.google.android.gms.ads.AdView);

        click(R.id.replay_button);
        // Replay dismisses the dialog.
        idle(600);
        assertEquals(null, view(R.id.replay_button));
        tap(0.1f, 0.9f);
        // While the activity is paused, 5000 ms pass and no result is shown.
        game.pause();
        idle(5000);
        assertEquals(View.INVISIBLE, view(R.id.result_text).getVisibility());
        game.resume();
        view(R.id.pause_overlay).setVisibility(View.VISIBLE);
        click(R.id.resume_button);
        assertEquals(View.GONE, view(R.id.pause_overlay).getVisibility());
        // Played to its end, the song gives "GOOD JOB!" and the record rises to 3 stars.
        idle(3000);
        assertEquals("GOOD JOB!", text(R.id.result_text));
        idle(2600);
        assertEquals(3, AppsClass.getInt("stars" + R.raw.second_song, 0));
        click(R.id.share_button);
        // Share wraps the store link for this package in a chooser intent.
        assertEquals("https://play.google.com/store/apps/details?id=com.bashiraflahul.astronomia",
                next().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        click(R.id.replay_button);
        idle(600);
        tap(0.1f, 0.9f);
        // speedUp sets the speed to min(speed + 300, 10); the result then shows between 100 and
        // 1100 ms later.
        tiles.speedUp(300, 10);
        idle(100);
        assertEquals(View.INVISIBLE, view(R.id.result_text).getVisibility());
        idle(1000);
        assertEquals(View.VISIBLE, view(R.id.result_text).getVisibility());
        idle(3000);
        click(R.id.exit_button);
        // Exit finishes the game activity.
        assertTrue(activity.isFinishing());
    }
}
