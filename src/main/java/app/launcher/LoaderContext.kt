package app.launcher

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteStatement
import android.os.UserHandle
import android.os.UserManager
import androidx.core.content.edit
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

/** Reads and writes the App table of one database. */
class AppDao(@JvmField val db: RoomDatabase) {
    /**
     * Writes a check's result back in one transaction: each upserted key's row from its installed
     * package (flags kept for a row that exists, 0 for a new one), removed keys' rows deleted;
     * disabled and hidden rows stay. Then stores the write's time as LAST_UPDATED_DB_TIME.
     */
    fun write(result: CheckResult, loader: LoaderContext) {
        val key = " WHERE package_name = ? AND class_name = ? AND user = ?"
        fun SQLiteStatement.run(vararg args: Any): Int {
            args.forEachIndexed { i, arg -> DatabaseUtils.bindObjectToProgram(this, i + 1, arg) }
            return executeUpdateDelete()
        }
        db.runInTransaction {
            val update = db.compileStatement("UPDATE App SET version_code = ?, last_updated_date = ?, install_date = ?$key")
            val insert = db.compileStatement("INSERT INTO App (version_code, last_updated_date, install_date, package_name, class_name, user, flags) VALUES (?, ?, ?, ?, ?, ?, 0)")
            update.use { insert.use {
                for (k in result.upserted) {
                    val info = loader.context.packageManager.getPackageInfoOrNull(k.componentName.packageName)
                    val args = arrayOf<Any>(info?.longVersionCode ?: 0L, info?.lastUpdateTime ?: 0L, info?.firstInstallTime ?: 0L, k.componentName.packageName, k.componentName.className, k.userKey)
                    if (update.run(*args) == 0) insert.run(*args)
                }
            } }
            db.compileStatement("DELETE FROM App$key").use { delete ->
                for (k in result.removed) delete.run(k.componentName.packageName, k.componentName.className, k.userKey)
            }
        }
        loader.prefs.edit { putLong("bitpit.launcher.key.LAST_UPDATED_DB_TIME", System.currentTimeMillis()) }
    }
}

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
