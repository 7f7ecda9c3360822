package app.launcher

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

/** Draws a bitmap made earlier, which it keeps in bitmap. */
class CachedBitmapDrawable(@JvmField val bitmap: Bitmap) : BitmapDrawable(null, bitmap)
