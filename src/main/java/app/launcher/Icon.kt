package app.launcher

import android.graphics.Bitmap

/** One loaded icon; null when it could not be loaded. */
class Icon(val bitmap: Bitmap?)
