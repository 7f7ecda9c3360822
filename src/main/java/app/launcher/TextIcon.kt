package app.launcher

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** Draws short text, such as a number, as an icon. */
object TextIcon {
    /**
     * The text fills half the icon's height, a third with forceReduceFontSize, centred in the
     * bounds, in the color at the given alpha (0 to 1) on the background color, if any.
     */
    fun textDrawable(
        text: String,
        color: IconColor,
        alpha: Float,
        forceReduceFontSize: Boolean,
        typefaceSha256: IconFont,
    ): Drawable = object : Drawable() {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color.color
            this.alpha = (alpha * 255).toInt()
            typeface = typefaceSha256.typeface
            textAlign = Paint.Align.CENTER
        }

        override fun draw(canvas: Canvas) {
            val b = bounds
            if (color.background != 0) canvas.drawColor(color.background)
            paint.textSize = b.height() / if (forceReduceFontSize) 3f else 2f
            val y = b.exactCenterY() - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(text, b.exactCenterX(), y, paint)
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
