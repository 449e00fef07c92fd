package net.tortevex.dev4life.noisuy;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import app.dao.LagrangeRepository;
import app.dao.OneDimensRepository;
import app.dao.TwoDimensRepository;
import net.tortevex.dev4life.noisuy.databases.AppDatabase;

/** Test helpers: start the app as the launcher does, open screens, type, click and wait. */
public final class Screens {
    private Screens() {
    }

    /** Each test gets a new app and database file: drop the singletons the last test left. */
    public static void reset() {
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
        }
        AppDatabase.instance = null;
        OneDimensRepository.instance = null;
        TwoDimensRepository.instance = null;
        LagrangeRepository.instance = null;
    }

    /** Launches SplashActivity and follows the intent it sends into MainActivity. */
    public static MainActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    public static Fragment open(MainActivity activity, int navId) {
        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        nav.setSelectedItemId(navId);
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Room works on background threads: idle the main looper until the condition holds or 10 s pass. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
