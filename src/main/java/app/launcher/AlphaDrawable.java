package app.launcher;

import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;

/** Fills its bounds with its paint; alphaFraction is the alpha last set, from 0 to 1. */
public final class AlphaDrawable extends ShapeDrawable {
    public final Paint paint = getPaint();
    public float alphaFraction = 1f;
}
