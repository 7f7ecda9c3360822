package app.launcher

import android.graphics.Typeface

/** The typeface icons draw their text with. */
class IconFont(@JvmField val typeface: Typeface)
