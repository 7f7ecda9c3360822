package app.launcher;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A drawable driven by its animator: each animation frame updates it as its update mode says.
 * It paints nothing itself.
 */
public class StateDrawable extends Drawable {
    /** A linear animator running from 0 to 1 whose progress is its animated fraction. */
    public static final class ProgressAnimator extends ValueAnimator {
        public ProgressAnimator() {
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

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
