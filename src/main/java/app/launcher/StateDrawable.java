package app.launcher;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;

/** A drawable its animator updates as its update mode says; it paints nothing itself. */
public class StateDrawable extends ColorDrawable {
    /** Linear from 0 to 1; the progress is the animated fraction. */
    public static final class ProgressAnimator extends ValueAnimator {
        ProgressAnimator() {
            setFloatValues(0f, 1f);
            setInterpolator(null);
        }

        public float getProgress() {
            return getAnimatedFraction();
        }
    }

    public final ProgressAnimator animator = new ProgressAnimator();
    public UpdateMode updateMode;
    public DrawableLayer rootLayer;

    public StateDrawable() {
        animator.addUpdateListener(new MultiUpdateListener(2, this));
    }
}
