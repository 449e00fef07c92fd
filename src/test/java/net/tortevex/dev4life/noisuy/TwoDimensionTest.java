/*
 * Drives the two-dimension screen through Robolectric as a user would. After the app is launched
 * and the screen is opened from the bottom navigation, ten inputs are typed in FIELDS order and
 * calculate is clicked: four grid coordinates, four corner values and the query point. Results are
 * read from the Calculation page's views, the clipboard, snackbars, toasts, the History page's
 * rows and a row count of the twodimens table. History fills from background work, so tests that
 * need saved rows poll its entity list first. Each test ends by clearing shared statics, so the
 * next one gets an empty database.
 */
package net.tortevex.dev4life.noisuy;

import static net.tortevex.dev4life.noisuy.Screens.click;
import static net.tortevex.dev4life.noisuy.Screens.text;
import static net.tortevex.dev4life.noisuy.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import app.calc.ui.CalcTwoDimenFragment;
import app.calc.ui.SavedEntityFragment;
import net.tortevex.dev4life.noisuy.ui.twodimen.TwoDimenFragment;

/** The two-dimension screen as a user runs it: its Calculation and History tabs. */
@RunWith(RobolectricTestRunner.class)
public class TwoDimensionTest {
    // Field order of the inputs below: x1, x2, y1, y2, x1y1, x2y1, x1y2, x2y2, x, y.
    private static final int[] FIELDS = {R.id.ed_x1, R.id.ed_x2, R.id.ed_y1, R.id.ed_y2,
            R.id.ed_x1y1, R.id.ed_x2y1, R.id.ed_x1y2, R.id.ed_x2y2, R.id.ed_x, R.id.ed_y};
    /**
     * f(x, y) = x + y on x, y = 0, 2 is a plane, so bilinear interpolation at (1, 1) must give
     * exactly 2, the mean of the corners 0, 2, 2 and 4.
     */
    private static final String[] PLANE = {"0", "2", "0", "2", "0", "2", "2", "4", "1", "1"};
    // f(x, y) = 1 + x + 2y + 4xy on the grid x = 0, 1 and y = 0, 1: every grid value differs.
    private static final String[] GRID = {"0", "1", "0", "1", "1", "2", "3", "8", "0.5", "0.5"};

    private MainActivity activity;
    private View calc;
    /**
     * History page fragment; its entities list and recyclerView show what has been saved.
     */
    private SavedEntityFragment history;

    @Before
    public void setUp() {
        activity = Screens.start();
        // Selecting the item idles the main looper, so the pages exist when they are looked up
        // below.
        TwoDimenFragment screen = (TwoDimenFragment) Screens.open(activity, R.id.navigation_two_dimen);
        calc = Screens.child(screen, CalcTwoDimenFragment.class).getView();
        history = Screens.child(screen, SavedEntityFragment.class);
    }

    @After
    public void tearDown() throws Exception {
        // Drops the database, repository and view model factory statics, so the next test cannot
        // reuse this test's database.
        Screens.reset();
    }

    /**
     * Values are matched to FIELDS by position; fewer than ten of them makes the indexing run past
     * the end and throw.
     */
    private void calculate(String... values) {
        for (int i = 0; i < FIELDS.length; i++) {
            type(calc, FIELDS[i], values[i]);
        }
        click(calc, R.id.btn_cal);
    }

    /** Saves two calculations and waits until History lists both. */
    private List<View> saveTwo() throws InterruptedException {
        calculate(PLANE);
        // The short pause separates the two saves in time, so the newest-first checks compare rows
        // with distinct save times.
        Thread.sleep(5);
        calculate(GRID);
        // Polls until both rows arrive before laying the list out.
        Screens.waitFor(() -> history.entities.size() == 2);
        return Screens.rows(history.recyclerView);
    }

    @Test
    public void calculateInterpolatesBilinearlyAndHidesTheKeyboard() {
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first, so the last check proves that calculating hides it.
        keyboard.showSoftInput(calc.findViewById(R.id.ed_x), 0);
        calculate(PLANE);
        assertEquals("2.0", text(calc, R.id.ed_result));
        calculate(GRID);
        // At (0.5, 0.5) the grid gives 1 + 0.5 + 1 + 1 = 3.5, which is also the mean of the
        // corners 1, 2, 3 and 8.
        assertEquals("3.5", text(calc, R.id.ed_result));
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void badInputShowsTheReviewMessageAndComputesNothing() {
        // Each case breaks one input: an empty x2y2, a word for x2, x1 equal to x2 (a grid with
        // zero width), and a bare minus sign for y.
        String[][] cases = {
                {"0", "2", "0", "2", "0", "2", "2", "", "1", "1"},
                {"0", "two", "0", "2", "0", "2", "2", "4", "1", "1"},
                {"2", "2", "0", "2", "0", "2", "2", "4", "1", "1"},
                {"0", "2", "0", "2", "0", "2", "2", "4", "1", "-"}};
        for (String[] input : cases) {
            calculate(input);
            // Reading the snackbar also lets it time out, so the message read in the next case is
            // that case's own.
            assertEquals(activity.getString(R.string.review_input_user), Screens.snackbar(activity));
            assertEquals(activity.getString(R.string.ketqua), text(calc, R.id.ed_result));
        }
        assertEquals(0, Screens.count("twodimens"));
    }

    @Test
    public void eachCalculationIsSavedWithItsResultAndListedNewestFirst() throws Exception {
        List<View> rows = saveTwo();
        assertEquals(2, Screens.count("twodimens"));
        assertEquals(2, rows.size());
        // Row 0 is the newer GRID save; its x2y1 and x1y2 values, 2 and 3, differ, so swapped
        // corner labels would show.
        assertEquals("3.5", text(rows.get(0), R.id.ed_result));
        assertEquals("X2Y1 = 2", text(rows.get(0), R.id.ed_x2y1));
        assertEquals("X1Y2 = 3", text(rows.get(0), R.id.ed_x1y2));
        // Row 1 is the older PLANE save.
        assertEquals("2.0", text(rows.get(1), R.id.ed_result));
        // The pager detaches and attaches a page: its new view lists the rows again.
        history.getParentFragmentManager().beginTransaction().detach(history).commitNow();
        history.getParentFragmentManager().beginTransaction().attach(history).commitNow();
        assertEquals(2, Screens.rows(history.recyclerView).size());
    }

    @Test
    public void copyPutsTheResultOnTheClipboard() {
        calculate(PLANE);
        click(calc, R.id.btn_copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the result shown for PLANE.
        assertEquals("2.0", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.copy_clipboard_successfull), Screens.snackbar(activity));
    }

    @Test
    public void resetEmptiesTheInputsAndPutsTheResultLabelBack() {
        calculate(PLANE);
        click(calc, R.id.btn_reset);
        for (int id : FIELDS) {
            assertEquals("", text(calc, id));
        }
        assertEquals(activity.getString(R.string.ketqua), text(calc, R.id.ed_result));
    }

    @Test
    public void deleteRemovesTheRowFromTheTableAndTheList() throws Exception {
        List<View> rows = saveTwo();
        // Removing the newest row (GRID) must leave only the PLANE row, with result 2.0.
        click(rows.get(0), R.id.delete);
        Screens.waitFor(() -> history.entities.size() == 1);
        assertEquals(1, Screens.count("twodimens"));
        assertEquals("2.0", text(Screens.rows(history.recyclerView).get(0), R.id.ed_result));
    }

    @Test
    public void restorePutsEachValueBackIntoItsOwnField() throws Exception {
        List<View> rows = saveTwo();
        // The inputs still hold GRID from the last calculation, and GRID is the row being
        // restored, so without this reset the checks below would pass even if restore did nothing.
        click(calc, R.id.btn_reset);
        click(rows.get(0), R.id.restore);
        assertEquals(activity.getString(R.string.restored_value), ShadowToast.getTextOfLatestToast());
        // Every field must get back its own GRID value, in FIELDS order.
        for (int i = 0; i < FIELDS.length; i++) {
            assertEquals(GRID[i], text(calc, FIELDS[i]));
        }
    }
}
