package app.launcher;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image sized to the text size times scale and centred on the line; tinted with the text
 * color when asked.
 */
public final class CenteredImageSpan extends ImageSpan {
    public final float scale;
    public final boolean tintWithText;

    public CenteredImageSpan(Drawable drawable, float scale, boolean tintWithText) {
        super(drawable);
        this.scale = scale;
        this.tintWithText = tintWithText;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        int size = (int) (paint.getTextSize() * scale);
        getDrawable().setBounds(0, 0, size, size);
        return size;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        if (tintWithText) {
            drawable.setTint(paint.getColor());
        }
        canvas.save();
        canvas.translate(x, (top + bottom - drawable.getBounds().height()) / 2f);
        drawable.draw(canvas);
        canvas.restore();
    }
}
