/*
 * Builds a drawable that paints text with one Paint set up once. The text size is recomputed from
 * the current bounds on every draw, so the text scales with wherever the drawable is placed.
 */
package app.launcher

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

object TextIcon {
    /** Text centred in the bounds, half their height high (a third when reduced), alpha 0 to 1. */
    fun textDrawable(text: String, color: IconColor, alpha: Float, forceReduceFontSize: Boolean, typefaceSha256: IconFont): Drawable =
        object : Drawable() {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)

            init {
                paint.color = color.color
                // Maps the 0 to 1 alpha onto 0 to 255, truncating, so 0.5 gives 127.
                paint.alpha = (alpha * 255).toInt()
                paint.typeface = typefaceSha256.typeface
                paint.textAlign = Paint.Align.CENTER
            }

            override fun draw(canvas: Canvas) {
                paint.textSize = bounds.height() / if (forceReduceFontSize) 3f else 2f
                // Subtracting half of descent plus ascent moves the baseline so the glyphs'
                // vertical middle sits on the centre; ascent is negative.
                canvas.drawText(text, bounds.exactCenterX(), bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2, paint)
            }

            override fun setAlpha(alpha: Int) {
                paint.alpha = alpha
            }

            override fun setColorFilter(colorFilter: ColorFilter?) {
                paint.colorFilter = colorFilter
            }

            @Deprecated("Deprecated in Java")
            override fun getOpacity() = PixelFormat.TRANSLUCENT
        }
}
