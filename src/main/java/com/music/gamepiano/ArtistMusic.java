/*
 * Behaves exactly like HomeActivity but is started as its own class.
 */
package com.music.gamepiano;

public class ArtistMusic extends HomeActivity {
}
