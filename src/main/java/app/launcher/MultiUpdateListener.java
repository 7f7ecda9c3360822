/*
 * One animator update listener that applies each frame to one of several kinds of target, picked
 * by the kind code fixed at construction. By kind it sets a view's alpha, refreshes a view
 * outline, advances a drawable's layer or invalidates it, sets a paint alpha, fades a scrollbar
 * handle, or invalidates an item's parent view. The target is cast to the type its kind expects,
 * so a mismatched pair throws ClassCastException on the first frame.
 */
package app.launcher;

import android.animation.ValueAnimator;
import android.view.View;

import bitpit.launcher.scrollbar.ScrollbarHandle;

public final class MultiUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    // Selects which kind of target this listener updates.
    public final int kind;

    public MultiUpdateListener(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    public MultiUpdateListener(final ItemHolder holder, final View view) {
        // Uses kind 5, which falls to the default branch and redraws the parent of the holder's
        // binding root.
        this(5, holder);
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0: {
                final FadeHolder holder = (FadeHolder) this.target;
                final float alpha = (Float) valueAnimator.getAnimatedValue();
                holder.view.setAlpha(alpha);
                return;
            }
            case 1: {
                ((View) this.target).invalidateOutline();
                return;
            }
            case 2: {
                final StateDrawable drawable = (StateDrawable) this.target;
                final UpdateMode updateMode = drawable.updateMode;
                // A null update mode counts as AUTOMATIC; only ENABLED invalidates the whole
                // drawable, while other modes push the animator's progress to the root layer, if
                // one exists.
                if ((updateMode == null ? UpdateMode.AUTOMATIC : updateMode) == UpdateMode.ENABLED) {
                    drawable.invalidateSelf();
                }
                else {
                    final DrawableLayer layer = drawable.rootLayer;
                    if (layer != null) {
                        layer.setProgress(drawable.animator.getProgress());
                    }
                }
                return;
            }
            case 3: {
                final AlphaDrawable drawable = (AlphaDrawable) this.target;
                final float fraction = (Float) valueAnimator.getAnimatedValue();
                // Maps the 0 to 1 fraction onto 0 to 255, truncating, e.g. 0.5 gives 127; the raw
                // fraction is kept alongside it.
                drawable.paint.setAlpha((int) (255.0f * fraction));
                drawable.alphaFraction = fraction;
                return;
            }
            case 4: {
                ((ScrollbarHandle) this.target).setAlpha(valueAnimator.getAnimatedFraction());
                return;
            }
            default: {
                ((View) ((ItemBinding) ((ItemHolder) this.target).binding).root.getParent()).invalidate();
                return;
            }
        }
    }
}
