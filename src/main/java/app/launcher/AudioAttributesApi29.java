package app.launcher;

import android.media.AudioAttributes;

/**
 * Builder call that exists from API 29.
 */
public final class AudioAttributesApi29 {
    public static void applyPolicy(AudioAttributes.Builder builder, int capturePolicy) {
        builder.setAllowedCapturePolicy(capturePolicy);
    }
}
