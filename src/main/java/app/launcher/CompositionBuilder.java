package app.launcher;

import android.os.VibrationEffect;

/**
 * Adds primitives to a composition up to the limit. succeeded holds once a primitive is added and
 * none went past the limit.
 */
public final class CompositionBuilder {
    public final VibrationEffect.Composition composition;
    public final int limit;
    public int count;
    public boolean succeeded;

    public CompositionBuilder(VibrationEffect.Composition composition, int limit) {
        this.composition = composition;
        this.limit = limit;
    }

    public void addPrimitive(int primitiveId, float scale, int delay) {
        succeeded = count < limit && (count == 0 || succeeded);
        if (succeeded) {
            AndroidApiCompat.addPrimitiveWithDelay(composition, primitiveId, scale, delay);
            count++;
        }
    }
}
