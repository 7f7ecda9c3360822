/*
 * Looks up the launcher activity for the request key and decodes a bitmap from it, returning null
 * if either the lookup or the decode yields nothing.
 */
package app.launcher

import android.content.pm.LauncherActivityInfo
import android.graphics.Bitmap

class IconLoader(
    private val scope: IconScope,
    private val request: IconRequest,
    private val context: IconContext
) {

    suspend fun load(): IconResult? {

        // The cast throws rather than returning null when appServices is not a
        // LauncherAppServices.
        val info: LauncherActivityInfo = (scope.appServices as LauncherAppServices)
            .getActivityInfo(request.key)
            ?: return null

        val dispatcher = context.dispatcher

        val bitmap: Bitmap? = IconDecoder.decode(
            scope.decodeContext,
            info,
            dispatcher
        )

        return if (bitmap != null)
            IconResult(bitmap)
        else
            null
    }
}
