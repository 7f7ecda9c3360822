package app.launcher

import kotlinx.coroutines.CoroutineDispatcher

/** The dispatcher icons are decoded on. */
class IconContext(@JvmField val dispatcher: CoroutineDispatcher)
