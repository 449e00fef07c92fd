package app.calc.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import java.util.Date;
import java.util.List;

import app.calc.model.EntitySummary;

/**
 * Shared helpers: date conversion for the database, keyboard, messages and the Lagrange polynomial.
 */
public class Utils {
    // Date to milliseconds for the date column; null stays null.
    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    // Milliseconds from the date column back to a Date; null stays null.
    public static Date toDate(Long time) {
        return time == null ? null : new Date(time);
    }

    // Hides the soft keyboard from the focused view, or from the window when nothing has focus.
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showSnackbar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    // Value at x of the Lagrange polynomial through the points (x in title, y in body).
    public static double evaluateLagrange(List<EntitySummary> points, double x) {
        double result = 0;
        for (EntitySummary i : points) {
            double term = Double.parseDouble(i.body);
            double xi = Double.parseDouble(i.title);
            for (EntitySummary j : points) {
                if (j != i) {
                    double xj = Double.parseDouble(j.title);
                    term *= (x - xj) / (xi - xj);
                }
            }
            result += term;
        }
        return result;
    }
}
