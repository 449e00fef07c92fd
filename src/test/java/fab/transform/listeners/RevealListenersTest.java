/*
 * Checks, under Robolectric, the circular reveal views and the listeners that drive them, each
 * attached to a real ValueAnimator and run through the main looper. Each test gets its own
 * behavior and themed context. The helper run starts an animator and advances the paused main
 * looper one second, past the 200 ms animations used here, so assertions after it see the finished
 * state.
 */
package fab.transform.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FabTransformationSheetBehavior;

import net.tortevex.dev4life.noisuy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The circular reveal views and animator listeners, used as a caller would, on a real ValueAnimator. */
@RunWith(RobolectricTestRunner.class)
public class RevealListenersTest {
    /**
     * Wrapping the application in the app theme lets the Material views resolve their theme
     * attributes.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final FabTransformationSheetBehavior behavior = new FabTransformationSheetBehavior();

    private static ValueAnimator run(ValueAnimator animator) {
        animator.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return animator;
    }

    @Test
    public void revealViewsBuildFromCodeAndFromLayoutAttributes() {
        // Each view is built once from code and once with an empty attribute set, the second being
        // the constructor layout inflation uses.
        View[] views = {new ScrimFabBehavior(context),
                new ScrimFabBehavior(context, Robolectric.buildAttributeSet().build()),
                new CircularRevealFabBehavior(context),
                new CircularRevealFabBehavior(context, Robolectric.buildAttributeSet().build())};
        for (View view : views) {
            assertTrue(view instanceof CircularRevealWidget);
        }
    }

    @Test
    public void overlayDrawableShowsOnlyWhileTheAnimationRuns() {
        ScrimFabBehavior reveal = new ScrimFabBehavior(context);
        Drawable overlay = new ColorDrawable(0xFF00FF00);
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(200);
        animator.addListener(new OverlayDrawableListener(behavior, reveal, overlay));
        // Starting the animator fires onAnimationStart at once, so the overlay is already set
        // before any frame runs.
        animator.start();
        assertSame(overlay, reveal.getCircularRevealOverlayDrawable());
        // Idling past the 200 ms duration ends the animation, after which the listener has cleared
        // the overlay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(reveal.getCircularRevealOverlayDrawable());
    }

    @Test
    public void revealResetLeavesTheRadiusUnboundedAndKeepsTheCentre() {
        ScrimFabBehavior reveal = new ScrimFabBehavior(context);
        // Laying out at 100 by 100 gives the view a size, so an unbounded radius can be measured
        // against its corners.
        reveal.layout(0, 0, 100, 100);
        // Centre (30, 40) with radius 5; after the reset only the radius should differ.
        reveal.setRevealInfo(new CircularRevealWidget.RevealInfo(30, 40, 5));
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(200);
        animator.addListener(new RevealResetListener(behavior, reveal));
        run(animator);
        CircularRevealWidget.RevealInfo info = reveal.getRevealInfo();
        assertEquals(30, info.centerX, 0);
        assertEquals(40, info.centerY, 0);
        // An unbounded radius reads back as the distance to the furthest corner, (100, 100).
        assertEquals(Math.hypot(70, 60), info.radius, 0.01);
    }

    @Test
    public void viewInvalidatingListenerRedrawsTheViewOnAnimationFrames() {
        View view = new View(context);
        // Clearing the flag first drops any invalidation from creating the view, so only the
        // animator's frames can set it again.
        shadowOf(view).clearWasInvalidated();
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(200);
        animator.addUpdateListener(new ViewInvalidatingListener(behavior, view));
        assertFalse(shadowOf(view).wasInvalidated());
        run(animator);
        assertTrue(shadowOf(view).wasInvalidated());
    }
}
