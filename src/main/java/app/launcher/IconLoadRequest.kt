package app.launcher

import android.graphics.Bitmap

/**
 * What a list of icon loads shares: the dispatcher (context), the bitmap config and the bitmap given
 * for a missing icon. flags and priority take no part in loading.
 */
class IconLoadRequest(
    val context: LoadContext,
    val config: Bitmap.Config,
    val fallback: Bitmap?,
    flags: Int,
    priority: Int,
)
