package app.launcher

/** An icon's color and a second color for variants (0 for none). */
class IconColor(@JvmField val color: Int, @JvmField val variant: Int)
