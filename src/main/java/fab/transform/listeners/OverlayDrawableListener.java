/*
 * Animator listener that puts an overlay drawable on a circular reveal view only while an
 * animation runs. It sets the drawable when the animation starts and sets it back to null when the
 * animation ends.
 */
package fab.transform.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FabTransformationBehavior;

public class OverlayDrawableListener extends AnimatorListenerAdapter {
    public final CircularRevealWidget revealView;
  public final Drawable overlayDrawable;
  public OverlayDrawableListener(FabTransformationBehavior transformationBehavior,
                                 CircularRevealWidget revealView,
                                 Drawable overlayDrawable) {

       this.revealView = revealView;
         this.overlayDrawable = overlayDrawable;
   }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Clearing the overlay here draws the revealed content without it afterwards; a cancelled
        // animator also reaches onAnimationEnd, so the overlay is cleared then too.
        revealView.setCircularRevealOverlayDrawable(null);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        revealView.setCircularRevealOverlayDrawable(overlayDrawable);
    }
}
