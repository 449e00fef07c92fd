/*
 * A card view with circular reveal support from the Material library; both constructors only pass
 * their arguments to the superclass, the second one for inflation from XML.
 */
package fab.transform.listeners;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

public class CircularRevealFabBehavior extends CircularRevealCardView {
    public CircularRevealFabBehavior(Context context) {
        super(context);
    }

    public CircularRevealFabBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
