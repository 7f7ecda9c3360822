package app.launcher

/** An icon's foreground color and its background color (0 for none). */
class IconColor(@JvmField val color: Int, @JvmField val background: Int)
