package app.launcher

import android.content.ComponentName
import android.content.Context
import android.graphics.Bitmap

/** Where icons come from (appServices), the context they are drawn for and their bitmap config. */
class IconScope(
    @JvmField val appServices: AppServices,
    @JvmField val decodeContext: Context,
    @JvmField val config: Bitmap.Config,
) {
    /** The icon of component id for user key value in the request's config, else its fallback. */
    suspend fun loadIcon(request: IconLoadRequest, id: ComponentName, value: Long): Bitmap? {
        val icon = IconLoader(this, IconRequest(ComponentKey(id, value)), IconContext(request.context.dispatcher))
            .load()?.bitmap ?: return request.fallback
        return if (icon.config == request.config) icon else icon.copy(request.config, false)
    }
}
