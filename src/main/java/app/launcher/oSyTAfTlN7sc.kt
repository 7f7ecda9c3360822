package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable

object oSyTAfTlN7sc {
    /** Loads a drawable resource with the context's theme. */
    fun LVICsgf8td6zZfpq45aAkO(context: Context, resId: Int): Drawable = context.getDrawable(resId)!!
}
