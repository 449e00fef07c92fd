/*
 * A frame layout with circular reveal support from the Material library; its two constructors, for
 * code and for XML inflation, pass straight to the superclass.
 */
package fab.transform.listeners;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.circularreveal.CircularRevealFrameLayout;

public class ScrimFabBehavior extends CircularRevealFrameLayout {
    public ScrimFabBehavior(Context context) {
        super(context);
    }

    public ScrimFabBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
