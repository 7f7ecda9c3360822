/*
 * Compares the app rows stored in the App table with the activities the launcher reports now, and
 * sorts component keys into sets to upsert, remove, disable or hide, returned with a completeness
 * flag in a CheckResult. All stored rows are read first. Then the live activities are mapped by
 * component and user key. Then each row is looked up in that map. The lazy removal check runs at
 * most once and is cancelled before returning.
 */
package app.launcher

import android.content.ComponentName
import android.content.pm.LauncherActivityInfo
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async

class CheckAppsChangedTask(
    private val loader: LoaderContext
) : suspend (CoroutineScope) -> CheckResult {

    override suspend fun invoke(scope: CoroutineScope): CheckResult {
        val pm = this.loader.context.packageManager
        // Started only when a stored app flagged 2 is missing from the launcher list
        val removalCheck = scope.async(start = CoroutineStart.LAZY, block = RemovalCheckTask(loader))

        // Defaults to 0 when never saved. It is only passed on to LoaderContext.check.
        val lastUpdatedDbTime = this.loader.prefs.getLong("bitpit.launcher.key.LAST_UPDATED_DB_TIME", 0)
        val startTime = System.currentTimeMillis()
        // 3 days
        val recentlyInstallCutoff = startTime - 259200000L
        // 14 days
        val removeCutoff = startTime - 1209600000L
        val records = arrayListOf<AppRecord>()
        val appDao = this.loader.appDao
        // Takes no bind arguments. The column order here must match the getter indexes used below.
        val query = RoomSQLiteQuery.acquire("\n        SELECT package_name, class_name, flags, version_code, last_updated_date, user, install_date\n        FROM App\n        ", 0)
        appDao.db.assertNotSuspendingTransaction()
        val cursor = appDao.db.query(query, null)
        try {
            cursor.use {
                while (it.moveToNext()) {
                    val appRecord = AppRecord()
                    appRecord.packageName = it.getString(0)
                    appRecord.className = it.getString(1)
                    appRecord.flags = it.getInt(2)
                    appRecord.versionCode = it.getLong(3)
                    appRecord.lastUpdated = it.getLong(4)
                    appRecord.userId = it.getLong(5)
                    appRecord.installDate = it.getLong(6)
                    records.add(appRecord)
                }
            }
        } finally {
            // Sits in finally so the query is released even if reading the cursor throws.
            query.release()
        }

        val activityList = this.loader.launcherApps.getActivityList()
        val launcherInfos = HashMap<ComponentKey, LauncherActivityInfo>(activityList.size)
        val userIdGen = this.loader.userIdgen
        val userHandles = userIdGen.userHandles
        val upserted = HashSet<ComponentKey>()
        val removed = HashSet<ComponentKey>()
        val disabled = HashSet<ComponentKey>()
        val hidden = HashSet<ComponentKey>()

        val iterator = activityList.iterator()
        while (iterator.hasNext()) {
            val activityInfo = iterator.next()
            val key = ComponentKey(activityInfo.componentName, userIdGen.userKey(activityInfo.user))
            // Every live activity starts as an upsert. One with no stored row stays in this set.
            upserted.add(key)
            launcherInfos[key] = activityInfo
        }

        var i = 0
        var allChecked = true
        while (i < records.size) {
            val record = records[i]
            val key = ComponentKey(ComponentName(record.packageName, record.className), record.userId)
            val activityInfo = launcherInfos[key]
            if (activityInfo == null) {
                // The first await starts the lazy task, and later awaits reuse its result. If the
                // check returns true, the record falls through to the flag tests below.
                if ((record.flags and 2) == 2 && !removalCheck.await()) {
                    // Record is skipped and the result is marked incomplete
                    allChecked = false
                } else if ((record.flags and 256) == 256) {
                    // The record is hidden only once its install date is older than the cutoff. An
                    // app installed 5 days ago is hidden; one installed 1 day ago is left out of
                    // every set.
                    if (recentlyInstallCutoff > record.installDate) {
                        hidden.add(key)
                    }
                } else if ((record.flags and 512) == 512) {
                    if (removeCutoff > record.installDate) {
                        removed.add(key)
                    }
                } else {
                    // A missing record with none of the flags 2, 256 or 512 is disabled.
                    disabled.add(key)
                }
            } else {
                // When no package info is found, the key stays in the upsert set.
                val packageInfo = pm.getPackageInfoOrNull(record.packageName)
                if (packageInfo != null) {
                    if (!LoaderContext.check(activityInfo, record, packageInfo, activityInfo.user, userHandles, lastUpdatedDbTime, false)) {
                        upserted.remove(key)
                    }
                }
            }

            i++
        }

        // Stops the removal task if it never started or is still running.
        removalCheck.cancel()
        AppLogger.log("CheckAppsChangedTask: upsert=$upserted disable=$disabled hide=$hidden remove=$removed")
        return CheckResult(upserted, removed, disabled, hidden, allChecked)
    }
}
