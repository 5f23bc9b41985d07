/*
 * Carries one song and its saved results between screens as a Parcelable intent extra; the test
 * passes it under "music".
 */
package com.music.gamepiano.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MusicItem implements Parcelable {

    public int musicRes;
    public float speed;
    public int bestScore, stars;
    public String title;

    public MusicItem() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: int, float, int, int, string. A field added
     * to one side must take the same place in the other, or every later value is read shifted.
     */
    protected MusicItem(Parcel in) {
        musicRes = in.readInt();
        speed = in.readFloat();
        bestScore = in.readInt();
        stars = in.readInt();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(musicRes);
        dest.writeFloat(speed);
        dest.writeInt(bestScore);
        dest.writeInt(stars);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MusicItem> CREATOR = new Creator<MusicItem>() {
        @Override
        public MusicItem createFromParcel(Parcel in) {
            return new MusicItem(in);
        }

        @Override
        public MusicItem[] newArray(int size) {
            return new MusicItem[size];
        }
    };
}
