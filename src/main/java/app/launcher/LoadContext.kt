package app.launcher

import kotlinx.coroutines.CoroutineDispatcher

/** The dispatcher a list of icons is decoded on. */
class LoadContext(@JvmField val dispatcher: CoroutineDispatcher)
