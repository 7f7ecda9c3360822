package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableUtils {
    /** Loads a drawable resource with the context's theme. */
    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
