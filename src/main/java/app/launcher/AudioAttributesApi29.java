package app.launcher;

import android.media.AudioAttributes;

/**
 * Builder call that exists from API 29.
 */
public final class Flags1 {
    public static void applyPolicy(AudioAttributes.Builder builder, int capturePolicy) {
        builder.setAllowedCapturePolicy(capturePolicy);
    }
}
