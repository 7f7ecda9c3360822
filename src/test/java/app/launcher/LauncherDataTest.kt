/*
 * CheckAppsChangedTask compares raw rows in the App table with activities registered in the shadow
 * LauncherApps, and these Robolectric tests cover that along with AppUsageRankLoader session
 * writes, the database builder, the icon loaders, and a few singletons and stores. The helper
 * activity installs a package together with its launcher activity, while row writes an App row
 * directly with SQL. This lets each test set up both sides of the comparison before calling check.
 * Both helpers use the same user key uk, so a row and an installed activity can describe the same
 * ComponentKey.
 */
package app.launcher

import android.content.ComponentName
import android.content.Context
import android.content.pm.*
import android.database.sqlite.SQLiteConstraintException
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Process
import android.os.UserManager
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUserManager.UserState
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import org.robolectric.util.ReflectionHelpers.callConstructor
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class LauncherDataTest {
    private val app = RuntimeEnvironment.getApplication()
    private val s = AppServicesFactory.create(app) as LauncherAppServices
    private val user = Process.myUserHandle()
    private val uk = s.loaderContext.userIdgen.userKey(user)
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000. Used to age install times.
     */
    private val day = 86_400_000L

    private fun key(pkg: String) = ComponentKey(ComponentName(pkg, "$pkg.Main"), uk)

    /**
     * The default version 3 equals row's default, so an app set up by both helpers without
     * overrides reads as unchanged.
     */
    private fun activity(pkg: String, version: Long = 3, icon: Drawable? = null) {
        val ai = ActivityInfo().apply {
            packageName = pkg; name = "$pkg.Main"; applicationInfo = ApplicationInfo().apply { packageName = pkg }
        }
        if (icon != null) {
            // Any resource id works here, as long as the same id is registered with the shadow
            // package manager on the next line, which hands back the given drawable.
            ai.icon = 0x7f7f0001
            shadowOf(app.packageManager).addDrawableResolution(pkg, ai.icon, icon)
        }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg; longVersionCode = version; lastUpdateTime = 1000; applicationInfo = ai.applicationInfo
        })
        // LauncherActivityInfo is built reflectively through ReflectionHelpers, wrapping an
        // internal info that carries the ActivityInfo and the user.
        val info = callConstructor(LauncherActivityInfo::class.java, from(Context::class.java, app),
            from(LauncherActivityInfoInternal::class.java, LauncherActivityInfoInternal(ai, IncrementalStatesInfo(false, 1f, 0), user)))
        shadowOf(app.getSystemService(LauncherApps::class.java)).addActivity(user, info)
    }

    private fun row(pkg: String, flags: Int, version: Long = 3, installed: Long = 0) =
        s.database.database.compileStatement("INSERT INTO App VALUES (?, ?, ?, ?, ?, ?, ?)").use {
            // Values follow the App table's column order: package, activity name, flags, version,
            // a fixed 1000 matching the lastUpdateTime that activity sets, user key and install
            // time.
            it.bindAllArgsAsStrings(arrayOf(pkg, "$pkg.Main", "$flags", "$version", "1000", "$uk", "$installed"))
            it.executeInsert()
        }

    /**
     * The task is invoked with the runBlocking scope, and its result is returned once it
     * completes.
     */
    private fun check() = runBlocking { CheckAppsChangedTask(s.loaderContext)(this) }

    @Test
    fun checkAppsChangedUpsertsChangedAndNewAppsAndDisablesMissingOnes() {
        s.prefs.edit().putLong("bitpit.launcher.key.LAST_UPDATED_DB_TIME", 2000).commit()
        listOf("same", "older", "new").forEach { activity(it) }
        // same has equal versions and is left alone. older has row version 2 against installed 3,
        // and new has no row, so both are upserted. gone has a row but no activity and flags 0, so
        // it is disabled.
        row("same", 0); row("older", 0, version = 2); row("gone", 0)
        val r = check()
        assertEquals(setOf(key("older"), key("new")), r.upserted)
        assertEquals(setOf(key("gone")), r.disabled)
        assertTrue(r.removed.isEmpty() && r.hidden.isEmpty() && r.allChecked)
    }

    @Test
    fun missingRowsFlagged256Or512AreHiddenOrRemovedAfterTheirCutoffs() {
        row("hide", 256, installed = System.currentTimeMillis() - 30 * day)
        row("remove", 512, installed = System.currentTimeMillis() - 30 * day)
        // recent has flag 512 but was installed only one day ago, so it lands in none of the
        // result sets. The two 30-day-old rows are hidden or removed according to their flag.
        row("recent", 512, installed = System.currentTimeMillis() - day)
        val r = check()
        assertEquals(listOf(setOf(key("hide")), setOf(key("remove"))), listOf(r.hidden, r.removed))
        assertTrue(r.disabled.isEmpty() && r.allChecked)
    }

    @Test
    fun missingFlag2AppWaitsForTheLazyRemovalCheck() {
        val users = shadowOf(app.getSystemService(UserManager::class.java))
        // While the user is locked, a missing flag-2 row is not disabled yet and allChecked stays
        // false.
        users.setUserState(user, UserState.STATE_RUNNING_LOCKED)
        row("kept", 2); row("plain", 0)
        val locked = check()
        assertFalse(locked.allChecked)
        assertEquals(setOf(key("plain")), locked.disabled)
        users.setUserState(user, UserState.STATE_RUNNING_UNLOCKED)
        // After unlocking, the same check disables kept as well.
        assertEquals(setOf(key("kept"), key("plain")), check().disabled)
    }

    @Test
    fun usageRankLoaderInsertsMissingIdsOnceAndWritesEverySession() {
        s.database.database.compileStatement("INSERT INTO AppUseId VALUES (?, ?)").use {
            // y already has an id row, so only x should be added, leaving two ids after three
            // sessions.
            it.bindAllArgsAsStrings(arrayOf("y", "40")); it.executeInsert()
        }
        // A GMT+01:00 zone gives the 3600000 ms offset that each session stores.
        val zone = TimeZone.getTimeZone("GMT+01:00")
        runBlocking { AppUsageRankLoader(s.database, listOf(AppUseRow("x", 1, zone), AppUseRow("y", 2, zone), AppUseRow("x", 3, zone)), 7).load() }
        val q = "SELECT u.id, s.startTimeMillis, s.durationMillis, s.timeZoneOffsetMillis, (SELECT count(*) FROM AppUseId)" +
            " FROM AppUseSession s JOIN AppUseId u ON u.ms = s.appId ORDER BY s.rowid"
        val got = s.database.database.query(RoomSQLiteQuery.acquire(q, 0), null).use {
            // Each row is joined into one string of its five columns, so a mismatch shows the
            // whole row.
            generateSequence { if (it.moveToNext()) (0..4).joinToString { i -> it.getString(i) } else null }.toList()
        }
        assertEquals(listOf("x, 1, 7, 3600000, 2", "y, 2, 7, 3600000, 2", "x, 3, 7, 3600000, 2"), got)
    }

    @Test
    fun databaseBuilderRejectsNullOrEmptyName() {
        for (name in listOf(null, "")) {
            val e = assertThrows(IllegalArgumentException::class.java) { AudioUtil.databaseBuilder(app, AppDatabase::class.java, name) }
            assertTrue(e.message!!.startsWith("Cannot build a database with null or empty name"))
        }
        val db = AudioUtil.databaseBuilder(app, AppDatabase::class.java, "other.db").build().database
        db.compileStatement("SELECT count(*) FROM App").close()
        // Inserting only package_name breaks a column constraint of App, which shows the table was
        // created with its constraints.
        assertThrows(SQLiteConstraintException::class.java) {
            db.compileStatement("INSERT INTO App (package_name) VALUES (?)").use { it.bindString(1, "p"); it.executeInsert() }
        }
        assertTrue(app.getDatabasePath("other.db").exists())
    }

    private fun icon(pkg: String) = runBlocking {
        // Dispatchers.Unconfined lets the loader's work run on the runBlocking thread rather than
        // another pool.
        IconLoader(IconScope(s, app, Bitmap.Config.ARGB_8888), IconRequest(key(pkg)), IconContext(Dispatchers.Unconfined)).load()
    }

    @Test
    fun iconLoaderDecodesTheActivityIcon() {
        activity("icon", icon = BitmapDrawable(app.resources, Bitmap.createBitmap(12, 12, Bitmap.Config.ARGB_8888)))
        assertEquals(12, icon("icon")!!.bitmap.width)
    }

    @Test
    fun iconLoaderGivesNullForMissingActivityOrFailedDecode() {
        // A ColorDrawable has no intrinsic size, so turning it into a bitmap fails and the loader
        // returns null.
        activity("sizeless", icon = ColorDrawable(0))
        assertNull(icon("sizeless"))
        assertNull(icon("missing"))
    }

    @Test
    fun iconListLoaderGivesOneIconPerQueryInOrder() {
        activity("icon", icon = BitmapDrawable(app.resources, Bitmap.createBitmap(12, 12, Bitmap.Config.ARGB_8888)))
        val scope = IconScope(s, app, Bitmap.Config.ARGB_8888)
        val queries = listOf(IconQuery(key("missing").componentName, uk), IconQuery(key("icon").componentName, uk))
        val icons = runBlocking { IconListLoader(scope, LoadContext(Dispatchers.Unconfined), queries)(this) }
        // Each element is cast to Icon, so a missing activity still yields an Icon entry whose
        // bitmap is null rather than a null element.
        assertEquals(listOf(null, 12), icons.map { (it as Icon).bitmap?.width })
        assertEquals(emptyList<Any?>(), runBlocking { IconListLoader(scope, LoadContext(Dispatchers.Unconfined), emptyList())(this) })
    }

    @Test
    fun getInstanceMakesOneLauncherAppServices() {
        val first = MediaHelpers.getInstance(app)
        assertTrue(first is LauncherAppServices)
        assertSame(first, MediaHelpers.getInstance(app))
    }

    @Test
    fun storesKeepWhatTheyAreGiven() {
        val flags = FlagSettings()
        val uris = UriStore()
        val settings = SettingsStore()
        // Both suspend calls run inside one runBlocking block, so their effects are in place
        // before the asserts.
        runBlocking { FlagUpdater(flags, true).update(); UriImporter(uris, Uri.parse("content://a")).import() }
        assertTrue(flags.enabled)
        assertEquals(mapOf(Uri.parse("content://a") to true), uris.uris)
        assertSame(settings, SettingsHolder(settings).store)
    }
}
