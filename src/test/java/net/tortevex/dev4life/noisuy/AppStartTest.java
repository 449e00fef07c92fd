/*
 * Walks the bottom navigation through all five items from one started MainActivity, checking the
 * fragment type and a view that marks each screen before saving a picture of the window. Native
 * graphics mode renders real pixels into the bitmaps, and the fixed 360 by 640 dp xhdpi qualifiers
 * give every run the same window size.
 */
package net.tortevex.dev4life.noisuy;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import net.tortevex.dev4life.noisuy.ui.fenmedex.FenmeDexFragment;
import net.tortevex.dev4life.noisuy.ui.lagrange.LagrangeFragment;
import net.tortevex.dev4life.noisuy.ui.method.MethodFragment;
import net.tortevex.dev4life.noisuy.ui.setting.SettingFragment;
import net.tortevex.dev4life.noisuy.ui.twodimen.TwoDimenFragment;

/** Starts the app as the launcher does and opens each of the five screens, with a screenshot of each. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {
    @After
    public void tearDown() throws Exception {
        Screens.reset();
    }

    @Test
    public void splashOpensMainAndTheMenuReachesEveryScreen() throws Exception {
        MainActivity activity = Screens.start();
        // This first screen comes from the activity selecting the one-dimension item on a fresh
        // start, not from any click in the test.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FenmeDexFragment);
        // Each row holds the menu item, the fragment class it must open, a view id expected on
        // that screen, and the screenshot file name.
        Object[][] screens = {
                {R.id.navigation_one_dimen, FenmeDexFragment.class, R.id.btn_cal, "one_dimen"},
                {R.id.navigation_two_dimen, TwoDimenFragment.class, R.id.ed_x2y2, "two_dimen"},
                {R.id.navigation_lagrange, LagrangeFragment.class, R.id.btnInitData, "lagrange"},
                {R.id.navigation_method, MethodFragment.class, R.id.webview, "method"},
                {R.id.navigation_setting, SettingFragment.class, android.R.id.list_container, "settings"},
        };
        for (Object[] screen : screens) {
            Fragment fragment = Screens.open(activity, (Integer) screen[0]);
            assertTrue(((Class<?>) screen[1]).isInstance(fragment));
            assertNotNull(activity.findViewById((Integer) screen[2]));
            shoot(activity.getWindow().getDecorView(), (String) screen[3]);
        }
    }

    private static void shoot(View view, String name) throws Exception {
        // The bitmap takes the decor view's size, so the view must already be laid out, or
        // createBitmap rejects a zero width.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        // mkdirs leaves an existing folder as it is, and repeated runs overwrite files of the same
        // name.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
