package app.launcher

import android.content.SharedPreferences
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps

/** The launcher's services: the app database, preferences, launcher apps and the loader context. */
class LauncherAppServices(
    @JvmField val database: AppDatabase,
    @JvmField val prefs: SharedPreferences,
    @JvmField val launcherApps: LauncherApps,
    @JvmField val loaderContext: LoaderContext,
) : AppServices {
    /** The launcher activity of the key's component and user, or null when it is not listed. */
    fun getActivityInfo(key: ComponentKey): LauncherActivityInfo? {
        val users = loaderContext.userIdgen
        val user = users.userHandles.firstOrNull { users.userKey(it) == key.userKey } ?: return null
        return launcherApps.getActivityList(key.componentName.packageName, user)
            .firstOrNull { it.componentName == key.componentName }
    }
}
