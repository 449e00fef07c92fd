/*
 * Forwards straight to MainActivity and finishes at once, so pressing back from the main screen
 * does not return here.
 */
package net.tortevex.dev4life.noisuy;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: opens MainActivity and closes itself.
 */
public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
