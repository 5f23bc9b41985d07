/*
 * Public static fields, one per song resource; the test reflects over them to register every song.
 */
package com.piano.tiles;

import com.bashiraflahul.astronomia.R;

/** One public int field per song, its raw resource; the field name makes the title. */
public class MusicIds {

    public static int first_song = R.raw.first_song;
    public static int second_song = R.raw.second_song;
    public static int third_song = R.raw.third_song;
}
