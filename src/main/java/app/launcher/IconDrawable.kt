package app.launcher

import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper

/** A drawable tinted with the icon color; the tint stays off other users of the drawable. */
class IconDrawable(drawable: Drawable, color: Int) : DrawableWrapper(drawable.mutate()) {
    init {
        setTint(color)
    }
}
