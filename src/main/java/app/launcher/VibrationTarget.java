package app.launcher;

import android.view.View;

/**
 * A view action that may give haptic feedback: when enabled, a click plays the composed effect or
 * calls one of the callbacks.
 */
public abstract class VibrationTarget {
    /** The most primitives a composed effect may hold. */
    public final int compositionLimit;

    protected VibrationTarget(int compositionLimit) {
        this.compositionLimit = compositionLimit;
    }

    public abstract boolean isEnabled();

    public abstract void onPrimaryClick(View view);

    public abstract void onSecondaryClick(View view);
}
