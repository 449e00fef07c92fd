/*
 * Hosts one screen at a time in the container and swaps it on each bottom navigation selection.
 * Each selection builds a new fragment, chosen by menu item id with the one-dimension screen as
 * the fallback for any other id, and replaces the current one. On a first launch the activity
 * selects the one-dimension item itself, which runs the same listener and shows that screen.
 */
package net.tortevex.dev4life.noisuy;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import net.tortevex.dev4life.noisuy.ui.fenmedex.FenmeDexFragment;
import net.tortevex.dev4life.noisuy.ui.lagrange.LagrangeFragment;
import net.tortevex.dev4life.noisuy.ui.method.MethodFragment;
import net.tortevex.dev4life.noisuy.ui.setting.SettingFragment;
import net.tortevex.dev4life.noisuy.ui.twodimen.TwoDimenFragment;

/**
 * Shows one screen at a time; the bottom navigation reaches the five screens.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BottomNavigationView navView = findViewById(R.id.nav_view);
        navView.setOnNavigationItemSelectedListener(item -> {
            int id = item.getItemId();
            Fragment screen = id == R.id.navigation_two_dimen ? new TwoDimenFragment()
                    : id == R.id.navigation_lagrange ? new LagrangeFragment()
                    : id == R.id.navigation_method ? new MethodFragment()
                    : id == R.id.navigation_setting ? new SettingFragment()
                    : new FenmeDexFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.container, screen).commit();
            return true;
        });
        // After a recreation the fragment manager restores the screen that was shown, so selecting
        // again here would replace it with a fresh one.
        if (savedInstanceState == null) {
            navView.setSelectedItemId(R.id.navigation_one_dimen);
        }
    }
}
