package app.launcher

import android.content.Context
import android.content.pm.LauncherActivityInfo
import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object IconDecoder {
    /**
     * Draws the activity's icon for the context's density at its own size, on the dispatcher; null
     * when the drawable has no size to draw at.
     */
    suspend fun decode(context: Context, info: LauncherActivityInfo, dispatcher: CoroutineDispatcher): Bitmap? =
        withContext(dispatcher) {
            val drawable = info.getIcon(context.resources.displayMetrics.densityDpi)
            try {
                LauncherHelpers.toBitmap(drawable, 0, 1)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
}
