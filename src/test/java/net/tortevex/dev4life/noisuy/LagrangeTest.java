/*
 * Drives the Lagrange screen from a freshly started MainActivity with the same clicks and typing a
 * user makes, and checks both what the screen shows and how many rows the lagrange table holds.
 * Writes run on the repository's executor, so tests wait on screen.points, which the LiveData
 * observer refills, before checking rows or counts. The add and edit dialogs are found by their
 * tags in the screen's child fragment manager.
 */
package net.tortevex.dev4life.noisuy;

import static net.tortevex.dev4life.noisuy.Screens.click;
import static net.tortevex.dev4life.noisuy.Screens.text;
import static net.tortevex.dev4life.noisuy.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.calc.model.EntitySummary;
import net.tortevex.dev4life.noisuy.ui.lagrange.LagrangeFragment;

/** The Lagrange screen as a user runs it: add, list, edit, delete, reset and calculate. */
@RunWith(RobolectricTestRunner.class)
public class LagrangeTest {
    private MainActivity activity;
    private LagrangeFragment screen;
    private View root;

    @Before
    public void setUp() {
        activity = Screens.start();
        screen = (LagrangeFragment) Screens.open(activity, R.id.navigation_lagrange);
        root = screen.getView();
    }

    @After
    public void tearDown() throws Exception {
        Screens.reset();
    }

    private DialogFragment dialog(String tag) {
        return (DialogFragment) screen.getChildFragmentManager().findFragmentByTag(tag);
    }

    /** Adds (1, 1), (2, 4) and (3, 9) through one Init data dialog and waits until the list shows them. */
    private List<View> addThree() {
        click(root, R.id.btnInitData);
        View input = dialog("input lagrange fragment").getView();
        // All three points go through one dialog, which stays open between inserts, as the check
        // after the loop confirms.
        for (String[] point : new String[][]{{"1", "1"}, {"2", "4"}, {"3", "9"}}) {
            type(input, R.id.inputX, point[0]);
            type(input, R.id.inputY, point[1]);
            click(input, R.id.btnInsert);
        }
        assertTrue(dialog("input lagrange fragment").getDialog().isShowing());
        // The list fills only after the insert tasks run and the LiveData emits, so counting rows
        // before this could see fewer than three.
        Screens.waitFor(() -> screen.points.size() == 3);
        return Screens.rows(screen.pointRecyclerView);
    }

    /** Opens a row's menu and picks its item at the given place (0 Edit, 1 Delete). */
    private void pick(View row, int item) {
        click(row, R.id.context_menu);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Clicking the popup's list item at that position chooses the menu entry; idling then runs
        // anything the click posted to the main looper.
        findList(popup.getContentView()).performItemClick(null, item, item);
        Screens.idle();
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void addedPointsAreStoredAndListedAndCloseClosesTheDialog() {
        List<View> rows = addThree();
        assertEquals(3, Screens.count("lagrange"));
        assertEquals(3, rows.size());
        assertEquals("2", text(rows.get(1), R.id.inputX));
        assertEquals("4", text(rows.get(1), R.id.inputY));
        // The screen's view is made again on the same fragment: the new list shows the points.
        screen.getParentFragmentManager().beginTransaction().detach(screen).commitNow();
        screen.getParentFragmentManager().beginTransaction().attach(screen).commitNow();
        assertEquals(3, Screens.rows(screen.pointRecyclerView).size());
        click(dialog("input lagrange fragment").getView(), R.id.btnClose);
        // Closing may dismiss the dialog or remove the fragment entirely, so either a missing
        // fragment or a hidden dialog passes.
        assertTrue(dialog("input lagrange fragment") == null || !dialog("input lagrange fragment").getDialog().isShowing());
    }

    @Test
    public void anEmptyFieldIsNotStored() {
        click(root, R.id.btnInitData);
        View input = dialog("input lagrange fragment").getView();
        type(input, R.id.inputX, "5");
        // Clearing X after typing brings up the empty-field toast at once, before any insert is
        // tried.
        type(input, R.id.inputX, "");
        assertEquals(activity.getString(R.string.not_empty_input), ShadowToast.getTextOfLatestToast());
        type(input, R.id.inputY, "7");
        click(input, R.id.btnInsert);
        assertEquals(activity.getString(R.string.review_input_user), ShadowToast.getTextOfLatestToast());
        // Zero rows confirms the insert with an empty X was refused, not merely warned about.
        assertEquals(0, Screens.count("lagrange"));
    }

    @Test
    public void editSavesTheChangeInPlace() {
        List<View> rows = addThree();
        // The row id is read before editing so the test can prove the edit replaced the point
        // rather than adding another.
        int id = screen.points.get(1).id;
        pick(rows.get(1), 0);
        View edit = dialog("edit lagrange point").getView();
        assertEquals("2", text(edit, R.id.inputX));
        assertEquals("4", text(edit, R.id.inputY));
        type(edit, R.id.inputY, "5");
        click(edit, R.id.btnInsert);
        assertEquals(activity.getString(R.string.lagrange_edit_successful), ShadowToast.getTextOfLatestToast());
        // The stored y lives in the body field, so the wait ends once the edited value comes back
        // from the table.
        Screens.waitFor(() -> "5".equals(screen.points.get(1).body));
        assertEquals(id, screen.points.get(1).id);
        assertEquals(3, Screens.count("lagrange"));
    }

    @Test
    public void deleteRemovesThatPoint() {
        List<View> rows = addThree();
        // Item 1 of the menu is Delete, applied to the first row, the point (1, 1), whose x must
        // then be absent from the list.
        pick(rows.get(0), 1);
        Screens.waitFor(() -> screen.points.size() == 2);
        assertEquals(2, Screens.count("lagrange"));
        for (EntitySummary point : screen.points) {
            assertFalse("1".equals(point.title));
        }
    }

    @Test
    public void resetRemovesEveryPoint() {
        addThree();
        click(root, R.id.btnReset);
        Screens.waitFor(() -> screen.points.isEmpty());
        assertEquals(0, Screens.count("lagrange"));
    }

    @Test
    public void calculateEvaluatesThePolynomialThroughThePoints() {
        addThree();
        type(root, R.id.ed_x, "4");
        click(root, R.id.btnCalculate);
        // The points lie on y = x squared; at x = 4 the Lagrange terms are 1·2·1/2 = 1, 4·3·1/(-1)
        // = -12 and 9·3·2/2 = 27, summing to 16, shown as 16.0.
        assertEquals("16.0", text(root, R.id.ed_y));
    }

    @Test
    public void calculateNamesWhatIsMissingOrWrong() {
        click(root, R.id.btnCalculate);
        assertEquals(activity.getString(R.string.do_not_create_data), Screens.snackbar(activity));
        addThree();
        click(root, R.id.btnCalculate);
        assertEquals(activity.getString(R.string.x_input_empty), Screens.snackbar(activity));
        // "1.2.3" is not a number, so the test expects the invalid-input message and leaves y
        // empty.
        type(root, R.id.ed_x, "1.2.3");
        click(root, R.id.btnCalculate);
        assertEquals(activity.getString(R.string.review_input_user), Screens.snackbar(activity));
        assertEquals("", text(root, R.id.ed_y));
    }
}
