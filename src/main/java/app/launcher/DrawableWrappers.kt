package app.launcher

import android.graphics.drawable.Drawable

object DrawableWrappers {
    /** The drawable to tint: on current platforms the drawable itself tints, so it is returned. */
    fun wrap(drawable: Drawable): Drawable = drawable
}
