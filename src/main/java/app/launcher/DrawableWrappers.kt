package app.launcher

import android.graphics.drawable.Drawable

object DrawableWrappers {
    /** The drawable to tint: the drawable itself, as current platforms tint any drawable. */
    fun wrap(drawable: Drawable): Drawable = drawable
}
