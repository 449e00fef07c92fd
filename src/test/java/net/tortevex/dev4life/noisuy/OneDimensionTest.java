/*
 * Drives the one-dimension screen through Robolectric the way a user would. Each test launches the
 * app from its splash activity, opens this screen from the bottom navigation, and keeps the
 * Calculation page's view and the History page's fragment. Inputs go into five fields before the
 * calculate button is clicked. Results are read back from the views, the clipboard, snackbars,
 * toasts and a row count of the onedimens table. History fills from background work, so tests that
 * need saved rows poll its item list first. After each test the shared statics are cleared, so the
 * next test starts on an empty database.
 */
package net.tortevex.dev4life.noisuy;

import static net.tortevex.dev4life.noisuy.Screens.click;
import static net.tortevex.dev4life.noisuy.Screens.text;
import static net.tortevex.dev4life.noisuy.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.fenmedex.FenmeDexCalcFragment;
import app.fenmedex.SavedListFragment;
import net.tortevex.dev4life.noisuy.ui.fenmedex.FenmeDexFragment;

/** The one-dimension screen as a user runs it: its Calculation and History tabs. */
@RunWith(RobolectricTestRunner.class)
public class OneDimensionTest {
    private MainActivity activity;
    /**
     * Root view of the Calculation page, where inputs are typed and results read.
     */
    private View calc;
    /**
     * History page fragment; its items list and recyclerView show what has been saved.
     */
    private SavedListFragment history;

    @Before
    public void setUp() {
        activity = Screens.start();
        // Selecting the navigation item idles the main looper, so the screen and its pages exist
        // by the time the children are looked up below.
        FenmeDexFragment screen = (FenmeDexFragment) Screens.open(activity, R.id.navigation_one_dimen);
        calc = Screens.child(screen, FenmeDexCalcFragment.class).getView();
        history = Screens.child(screen, SavedListFragment.class);
    }

    @After
    public void tearDown() throws Exception {
        // Drops the database and repository singletons and the view model factory, so the next
        // test cannot reuse this test's database.
        Screens.reset();
    }

    /**
     * Fills the known points (x1, y1) and (x2, y2) and the query x, then clicks calculate; the
     * click idles the main looper, so the result is on screen when this returns.
     */
    private void calculate(String x1, String y1, String x2, String y2, String x) {
        type(calc, R.id.ed_x1, x1);
        type(calc, R.id.ed_y1, y1);
        type(calc, R.id.ed_x2, x2);
        type(calc, R.id.ed_y2, y2);
        type(calc, R.id.ed_x, x);
        click(calc, R.id.btn_cal);
    }

    /** Saves two calculations and waits until History lists both. */
    private List<View> saveTwo() throws InterruptedException {
        // (1, 2) to (3, 6) has slope 2, so x = 2 gives 4.0; the second line, (0, 10) to (10, 0),
        // gives 10 - 4 = 6.0 at x = 4.
        calculate("1", "2", "3", "6", "2");
        // The short pause separates the two saves in time, so the newest-first checks compare rows
        // with distinct save times.
        Thread.sleep(5);
        calculate("0", "10", "10", "0", "4");
        // Polls until both rows arrive before laying the list out.
        Screens.waitFor(() -> history.items.size() == 2);
        return Screens.rows(history.recyclerView);
    }

    @Test
    public void calculateShowsTheValueOnTheLineAndHidesTheKeyboard() {
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first, so the last check proves that the calculate click hides it.
        keyboard.showSoftInput(calc.findViewById(R.id.ed_x), 0);
        calculate("1", "2", "3", "6", "2");
        assertEquals("4.0", text(calc, R.id.ed_y));
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void badInputShowsTheReviewMessageAndComputesNothing() {
        // Each case breaks one input: an empty x1, a non-number, x1 equal to x2 (a vertical pair
        // with no single slope), and a bare minus sign.
        String[][] cases = {{"", "2", "3", "6", "2"}, {"abc", "2", "3", "6", "2"}, {"3", "2", "3", "6", "2"}, {"1", "2", "3", "-", "2"}};
        for (String[] input : cases) {
            calculate(input[0], input[1], input[2], input[3], input[4]);
            // Reading the snackbar also lets it time out, so the message read in the next case is
            // that case's own.
            assertEquals(activity.getString(R.string.review_input_user), Screens.snackbar(activity));
            assertEquals(activity.getString(R.string.ketqua), text(calc, R.id.ed_y));
        }
        // No failing case may reach the database.
        assertEquals(0, Screens.count("onedimens"));
    }

    @Test
    public void eachCalculationIsSavedAndListedNewestFirstWithItsDate() throws Exception {
        List<View> rows = saveTwo();
        assertEquals(2, Screens.count("onedimens"));
        assertEquals(2, rows.size());
        // Row 0 is the newer save, the x = 4 line whose y is 6.0; row 1 is the older x = 2 one.
        assertEquals("X = 4", text(rows.get(0), R.id.ed_x));
        assertEquals("6.0", text(rows.get(0), R.id.ed_y));
        assertEquals("4.0", text(rows.get(1), R.id.ed_y));
        assertTrue(text(rows.get(1), R.id.dateSaved).startsWith("Saved: "));
        // The pager detaches and attaches a page: its new view lists the rows again.
        history.getParentFragmentManager().beginTransaction().detach(history).commitNow();
        history.getParentFragmentManager().beginTransaction().attach(history).commitNow();
        assertEquals(2, Screens.rows(history.recyclerView).size());
    }

    @Test
    public void copyPutsTheResultOnTheClipboard() {
        calculate("1", "2", "3", "6", "2");
        click(calc, R.id.btn_copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("4.0", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.copy_clipboard_successfull), Screens.snackbar(activity));
    }

    @Test
    public void resetEmptiesTheInputsAndPutsTheResultLabelBack() {
        calculate("1", "2", "3", "6", "2");
        click(calc, R.id.btn_reset);
        for (int id : new int[]{R.id.ed_x1, R.id.ed_y1, R.id.ed_x2, R.id.ed_y2, R.id.ed_x}) {
            assertEquals("", text(calc, id));
        }
        assertEquals(activity.getString(R.string.ketqua), text(calc, R.id.ed_y));
    }

    @Test
    public void deleteRemovesTheRowFromTheTableAndTheList() throws Exception {
        List<View> rows = saveTwo();
        // Deleting the newest row (x = 4) must leave only the older x = 2 calculation in both the
        // table and the list.
        click(rows.get(0), R.id.delete);
        Screens.waitFor(() -> history.items.size() == 1);
        assertEquals(1, Screens.count("onedimens"));
        assertEquals("X = 2", text(Screens.rows(history.recyclerView).get(0), R.id.ed_x));
    }

    @Test
    public void restorePutsTheRowBackIntoTheCalculationTab() throws Exception {
        List<View> rows = saveTwo();
        // The inputs still hold the second save, and row 1 is the first save, but clearing them
        // first makes sure each value checked below comes from restore.
        click(calc, R.id.btn_reset);
        click(rows.get(1), R.id.restore);
        assertEquals(activity.getString(R.string.restored_value), ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(calc, R.id.ed_x1));
        assertEquals("2", text(calc, R.id.ed_y1));
        assertEquals("3", text(calc, R.id.ed_x2));
        assertEquals("6", text(calc, R.id.ed_y2));
        assertEquals("2", text(calc, R.id.ed_x));
    }
}
