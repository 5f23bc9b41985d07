package com.music.gamepiano;

/** The music screen: its title and a button to the song list, as HomeActivity. */
public class ArtistMusic extends HomeActivity {
}
