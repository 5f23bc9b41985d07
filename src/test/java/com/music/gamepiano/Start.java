package com.music.gamepiano;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bashiraflahul.astronomia.R;
import com.piano.tiles.MusicIds;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

/**
 * The start: launches the song list on the Robolectric host, agrees on the consent dialog as a
 * user would and prints the list's rows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /** What a device gives the app: Picasso's provider and each song's media (3 s). */
    public static void prepareHost() throws IllegalAccessException {
        Robolectric.setupContentProvider(PicassoProvider.class);
        for (Field field : MusicIds.class.getFields()) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.bashiraflahul.astronomia/"
                    + field.getInt(null)), new ShadowMediaPlayer.MediaInfo(3000, 0));
        }
    }

    @Test
    public void start() throws IllegalAccessException {
        prepareHost();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.agree_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (int id : new int[] {R.id.number_text, R.id.title_text, R.id.best_score_text}) {
                row.append(((TextView) list.getChildAt(i).findViewById(id)).getText()).append("  ");
            }
            for (int id : new int[] {R.id.star1, R.id.star2, R.id.star3}) {
                ImageView star = list.getChildAt(i).findViewById(id);
                row.append(shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.ic_star_fill ? '*' : '-');
            }
            System.out.println(row);
        }
    }
}
