/*
 * Turns one JSON point, given as an array or an object, into a PointF and leaves the reader just
 * after it.
 */
package app.launcher;

import android.graphics.PointF;

public final class PointParsers {
    /** Reads [x, y, ...] or {"x": x, "y": y} as a point scaled by scale; other keys are skipped. */
    public static PointF jsonToPoint(JsonReader reader, float scale) {
        float x = 0;
        float y = 0;
        // Kind 1 is an array start; any other kind goes to beginObject.
        if (reader.peek() == 1) {
            reader.beginArray();
            x = (float) reader.nextDouble();
            y = (float) reader.nextDouble();
            // Extra elements are skipped so that endArray can close the array.
            while (reader.hasNext()) {
                reader.skipValue();
            }
            reader.endArray();
        } else {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("x")) {
                    x = (float) reader.nextDouble();
                } else if (name.equals("y")) {
                    y = (float) reader.nextDouble();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        }
        // A missing key stays 0; {"x": 2} with scale 3 gives (6, 0).
        return new PointF(x * scale, y * scale);
    }
}
