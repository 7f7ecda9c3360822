package app.launcher;

import android.os.Build;

/**
 * Platform features known when the app starts.
 */
public final class BuildFlags {
    /** VibrationEffect.Composition exists from Android 11 (API 30). */
    public static final boolean COMPOSITION_SUPPORTED = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
}
