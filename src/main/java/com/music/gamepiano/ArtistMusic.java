package com.music.gamepiano;

/**
 * The music screen: its title and a button back to the song list, as HomeActivity.
 */
public class ArtistMusic extends HomeActivity {
}
