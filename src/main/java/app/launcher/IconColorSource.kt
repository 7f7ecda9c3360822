package app.launcher

import android.content.Context

/** Picks an icon color from the theme: kind 0 the accent color, 1 the primary text color. */
class IconColorSource(@JvmField val kind: Int) {
    /** The theme's color, or fallback if the theme has none. */
    fun resolve(context: Context, fallback: Int): Int {
        val attrs = context.obtainStyledAttributes(intArrayOf(ATTRS[kind]))
        try {
            return attrs.getColor(0, fallback)
        } finally {
            attrs.recycle()
        }
    }

    private companion object {
        val ATTRS = intArrayOf(android.R.attr.colorAccent, android.R.attr.textColorPrimary)
    }
}
