/*
 * Builds the pen tool drawable tinted with a resolved icon color on the calling dispatcher, then
 * shows it on the host from the main thread and returns showPenIcon's result.
 */
package app.launcher

import android.content.Context
import bitpit.launcher.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun penIconCoroutine(
    host: PenIconTarget,
    context: Context,
): Any? {
    val iconColor = IconColorSource(1).resolve(context, 0)
    // pen drawable with the resolved icon color
    val drawablePen = IconDrawable(
        DrawableUtils.getDrawable(context, R.drawable.ic_ip_act_pen_tool),
        iconColor,
    )
    return withContext(Dispatchers.Main) {
        showPenIcon(host, drawablePen)
    }
}
