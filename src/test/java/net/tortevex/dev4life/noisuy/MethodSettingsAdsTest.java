/*
 * Checks app-wide behaviour from a started MainActivity: which help page the method screen loads
 * for the default locale, how the first settings row turns result saving off and on for both
 * calculators, that choosing a language restarts the app through SplashActivity with translated
 * titles, and the banner on each calculator screen. The default locale is saved when the test
 * object is built and restored after each test, since tests change it.
 */
package net.tortevex.dev4life.noisuy;

import static net.tortevex.dev4life.noisuy.Screens.click;
import static net.tortevex.dev4life.noisuy.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Locale;

import app.calc.ui.CalcTwoDimenFragment;
import app.calc.ui.SavedEntityFragment;
import app.fenmedex.FenmeDexCalcFragment;
import app.fenmedex.SavedListFragment;
import net.tortevex.dev4life.noisuy.ui.fenmedex.FenmeDexFragment;
import net.tortevex.dev4life.noisuy.ui.setting.SettingFragment;
import net.tortevex.dev4life.noisuy.ui.twodimen.TwoDimenFragment;

/** The method page, the settings (save switch, language) and the banner ads. */
@RunWith(RobolectricTestRunner.class)
public class MethodSettingsAdsTest {
    private final Locale systemLocale = Locale.getDefault();

    @After
    public void tearDown() throws Exception {
        Locale.setDefault(systemLocale);
        Screens.reset();
    }

    /**
     * Each call opens the method screen again, so the page it loads reflects the locale at that
     * moment.
     */
    private static String helpPage(MainActivity activity) {
        Fragment method = Screens.open(activity, R.id.navigation_method);
        return shadowOf((WebView) method.getView().findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void methodShowsTheVietnameseHelpOnlyWhereTheLanguageIsVietnamese() {
        MainActivity activity = Screens.start();
        assertEquals("file:///android_asset/support_en.html", helpPage(activity));
        // Only the default Locale changes here, yet the next opening loads the Vietnamese help.
        Locale.setDefault(new Locale("vi", "VN"));
        assertEquals("file:///android_asset/support_vi.html", helpPage(activity));
    }

    /** Flips the settings switch, then calculates once on each calculator. */
    private void switchSavingAndCalculate(MainActivity activity) {
        SettingFragment settings = (SettingFragment) Screens.open(activity, R.id.navigation_setting);
        // Row 0 of the settings list is the save switch; one click flips it, so the first call
        // turns saving off and the second turns it back on.
        Screens.rows(settings.getListView()).get(0).performClick();
        View one = Screens.child(Screens.open(activity, R.id.navigation_one_dimen), FenmeDexCalcFragment.class).getView();
        for (int id : new int[]{R.id.ed_x1, R.id.ed_y1, R.id.ed_x2, R.id.ed_y2, R.id.ed_x}) {
            type(one, id, "1");
        }
        // Setting x2 to 9 after the ones makes x2 differ from x1, so the inputs describe two
        // distinct points.
        type(one, R.id.ed_x2, "9");
        click(one, R.id.btn_cal);
        View two = Screens.child(Screens.open(activity, R.id.navigation_two_dimen), CalcTwoDimenFragment.class).getView();
        for (int id : new int[]{R.id.ed_x1, R.id.ed_y1, R.id.ed_x2, R.id.ed_y2, R.id.ed_x, R.id.ed_y,
                R.id.ed_x1y1, R.id.ed_x2y1, R.id.ed_x1y2, R.id.ed_x2y2}) {
            type(two, id, "1");
        }
        type(two, R.id.ed_x2, "9");
        // x2 and y2 both become 9, so each coordinate pair is distinct.
        type(two, R.id.ed_y2, "9");
        click(two, R.id.btn_cal);
    }

    @Test
    public void theSaveSwitchTurnsStoringOffAndOnForBothCalculators() {
        MainActivity activity = Screens.start();
        switchSavingAndCalculate(activity); // off: nothing stored
        switchSavingAndCalculate(activity); // on again: stored
        FenmeDexFragment one = (FenmeDexFragment) Screens.open(activity, R.id.navigation_one_dimen);
        SavedListFragment oneHistory = Screens.child(one, SavedListFragment.class);
        // Exactly one row per table shows that the calculation made while saving was off stored
        // nothing.
        Screens.waitFor(() -> oneHistory.items.size() == 1);
        TwoDimenFragment two = (TwoDimenFragment) Screens.open(activity, R.id.navigation_two_dimen);
        SavedEntityFragment twoHistory = Screens.child(two, SavedEntityFragment.class);
        Screens.waitFor(() -> twoHistory.entities.size() == 1);
        assertEquals(1, Screens.count("onedimens"));
        assertEquals(1, Screens.count("twodimens"));
    }

    @Test
    public void choosingALanguageRestartsTheAppInThatLanguage() {
        MainActivity activity = Screens.start();
        SettingFragment settings = (SettingFragment) Screens.open(activity, R.id.navigation_setting);
        // Row 1 opens the language dialog; idling lets it show before the test picks its second
        // entry.
        Screens.rows(settings.getListView()).get(1).performClick();
        Screens.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Screens.idle();
        // Picking a language finishes the activity and starts SplashActivity, which the test then
        // runs itself to reach the restarted MainActivity.
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        BottomNavigationView nav = restarted.findViewById(R.id.nav_view);
        // The menu and pager titles are checked against their Vietnamese strings to show the new
        // language took effect.
        assertEquals("Cài đặt", nav.getMenu().findItem(R.id.navigation_setting).getTitle().toString());
        FenmeDexFragment one = (FenmeDexFragment) Screens.open(restarted, R.id.navigation_one_dimen);
        assertEquals("Tính toán", one.pagerAdapter.getPageTitle(0).toString());
    }

    @Test
    public void bothCalculatorScreensLoadABanner() {
        MainActivity activity = Screens.start();
        for (int screen : new int[]{R.id.navigation_one_dimen, R.id.navigation_two_dimen}) {
            AdView adView = Screens.open(activity, screen).getView().findViewById(R.id.adView);
            assertEquals("ca-app-pub-3940256099942544/6300978111", adView.getAdUnitId());
            // isLoading shows a request has begun; the test never waits for an ad to arrive.
            assertTrue(adView.isLoading());
        }
    }
}
