/*
 * Animator listener that, when an animation ends, reads the reveal info of a circular reveal view,
 * sets its radius and writes it back to the view.
 */
package fab.transform.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FabTransformationBehavior;

public class RevealResetListener  extends  AnimatorListenerAdapter {
    public  final CircularRevealWidget revealView;
    public RevealResetListener(FabTransformationBehavior transformationBehavior,CircularRevealWidget revealView){
        this.revealView=revealView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Only the radius field is changed, and the info is passed back through setRevealInfo so
        // the view applies the new value.
        CircularRevealWidget.RevealInfo revealInfo=revealView.getRevealInfo();
        // an unbounded radius leaves the view unclipped once the reveal is done
        revealInfo.radius=Float.MAX_VALUE;
        revealView.setRevealInfo(revealInfo);
    }
}
