/*
 * Update listener that invalidates one view on every animation frame, so the view redraws with
 * whatever values the animation changed since the previous frame.
 */
package fab.transform.listeners;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.transformation.FabTransformationBehavior;

public class ViewInvalidatingListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public ViewInvalidatingListener(FabTransformationBehavior transformationBehavior, View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.invalidate();
    }
}
