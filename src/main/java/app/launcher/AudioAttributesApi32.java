package app.launcher;

import android.media.AudioAttributes;

/**
 * Builder call that exists from API 32.
 */
public final class AudioAttributesApi32 {
    public static void applyBehavior(AudioAttributes.Builder builder, int behavior) {
        builder.setSpatializationBehavior(behavior);
    }
}
