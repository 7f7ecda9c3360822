/*
 * Holds one icon bitmap; unlike Icon, the bitmap is never null.
 */
package app.launcher

import android.graphics.Bitmap

class IconResult(val bitmap: Bitmap)
