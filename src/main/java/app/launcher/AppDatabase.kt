/*
 * Wraps a Room database and keeps in SCHEMA the CREATE TABLE statements for the App, AppUseId and
 * AppUseSession tables.
 */
package app.launcher

import androidx.room.RoomDatabase

/** The app database: launcher apps and their use. */
class AppDatabase(@JvmField val database: RoomDatabase) {
    companion object {
        /**
         * In AppUseId, ms is the primary key, so each ms value has one row while id may repeat.
         */
        @JvmField
        val SCHEMA = arrayOf(
            "CREATE TABLE App (package_name TEXT NOT NULL, class_name TEXT NOT NULL, flags INTEGER, version_code INTEGER, last_updated_date INTEGER, user INTEGER, install_date INTEGER)",
            "CREATE TABLE AppUseId (id TEXT, ms INTEGER PRIMARY KEY)",
            "CREATE TABLE AppUseSession (appId INTEGER, startTimeMillis INTEGER, durationMillis INTEGER, timeZoneOffsetMillis INTEGER, flags INTEGER)",
        )
    }
}
