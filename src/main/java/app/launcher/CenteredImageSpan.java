package app.launcher;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/** An image centred on the line, scale times the text size, tinted with the text if asked. */
public final class CenteredImageSpan extends ImageSpan {
    public final float scale;
    public final boolean tint;

    public CenteredImageSpan(Drawable drawable, float scale, boolean tint) {
        super(drawable, ALIGN_CENTER);
        this.scale = scale;
        this.tint = tint;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        int size = (int) (paint.getTextSize() * scale);
        getDrawable().setBounds(0, 0, size, size);
        if (tint) {
            getDrawable().setTint(paint.getColor());
        }
        return super.getSize(paint, text, start, end, fm);
    }
}
