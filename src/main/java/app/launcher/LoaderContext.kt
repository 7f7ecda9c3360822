package app.launcher

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.UserHandle
import android.os.UserManager
import androidx.room.RoomDatabase

/**
 * What CheckAppsChangedTask reads: the app's preferences, the App table and the launcher activities.
 */
class LoaderContext(
    @JvmField val context: Context,
    @JvmField val prefs: SharedPreferences,
    @JvmField val appDao: AppDao,
    @JvmField val launcherApps: ProfileLauncherApps,
    @JvmField val userIdgen: UserIdGen,
) {
    companion object {
        /**
         * True when the stored record is out of date and the activity must be written again: forced,
         * another version or update time, or an update after the database was last written.
         */
        @JvmStatic
        fun check(
            activityInfo: LauncherActivityInfo,
            appRecord: AppRecord,
            packageInfo: PackageInfo,
            user: UserHandle,
            userHandles: List<UserHandle>,
            lastUpdatedDbTime: Long,
            force: Boolean,
        ): Boolean = force ||
            packageInfo.longVersionCode != appRecord.versionCode ||
            packageInfo.lastUpdateTime != appRecord.lastUpdated ||
            packageInfo.lastUpdateTime > lastUpdatedDbTime
    }
}

/** Reads the App table of one database. */
class AppDao(@JvmField val db: RoomDatabase)

/** The device's user profiles and the keys the App table stores for them (serial numbers). */
class UserIdGen(private val userManager: UserManager) {
    val userHandles: List<UserHandle> get() = userManager.userProfiles

    fun userKey(user: UserHandle): Long = userManager.getSerialNumberForUser(user)
}

/** The launcher activities of every profile. */
class ProfileLauncherApps(private val launcherApps: LauncherApps, private val users: UserIdGen) {
    fun getActivityList(): List<LauncherActivityInfo> =
        users.userHandles.flatMap { launcherApps.getActivityList(null, it) }
}

/** The installed package's info, or null when it is not installed. */
fun PackageManager.getPackageInfoOrNull(pkg: String): PackageInfo? = try {
    getPackageInfo(pkg, 0)
} catch (e: PackageManager.NameNotFoundException) {
    null
}
