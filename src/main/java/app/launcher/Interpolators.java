package app.launcher;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;

public final class Interpolators {
    /** Starts fast and slows to a stop. */
    public static final TimeInterpolator DEFAULT = new DecelerateInterpolator();
}
