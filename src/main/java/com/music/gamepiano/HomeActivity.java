/*
 * Shows a single button that opens MainActivity and finishes this screen, so Back from the list
 * does not return here.
 */
package com.music.gamepiano;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/** A screen with its title (its label) in the action bar and a button to the song list. */
public class HomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button back = new Button(this);
        back.setText("Song list");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, MainActivity.class));
                finish();
            }
        });
        // The button is the root view, so it fills the window.
        setContentView(back);
    }
}
