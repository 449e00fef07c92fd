package app.calc.util;

import android.app.Activity;

/**
 * Linear interpolation between two points.
 */
public class LagrangeCalculator {
    // The callers hand in their activity; the calculation needs nothing from it.
    public LagrangeCalculator(Activity activity) {
    }

    // The value at x of the line through (x1, y1) and (x2, y2).
    public double interpolate(double x1, double x2, double x, double y1, double y2) {
        return y1 + (x - x1) * (y2 - y1) / (x2 - x1);
    }
}
