package app.launcher

import android.content.Context

/** An icon color from the theme: kind 0 the accent color, 1 the primary text color. */
class IconColorSource(@JvmField val kind: Int) {
    /** The theme's color, or fallback if the theme has none. */
    fun resolve(context: Context, fallback: Int): Int {
        val attr = if (kind == 0) android.R.attr.colorAccent else android.R.attr.textColorPrimary
        val attrs = context.obtainStyledAttributes(intArrayOf(attr))
        return attrs.getColor(0, fallback).also { attrs.recycle() }
    }
}
