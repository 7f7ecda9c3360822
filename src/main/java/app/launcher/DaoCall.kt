/*
 * Runs one operation on the app-use tables through raw statements and cursors; kind picks the
 * branch, with any kind other than 1 or 2 running the query, and arg is cast to that branch's
 * type, so a mismatched arg throws ClassCastException.
 */
package app.launcher

import android.os.CancellationSignal
import androidx.room.RoomSQLiteQuery

/**
 * One call on the app-use tables. Kind 1 inserts the AppLastUsed id into AppUseId and yields its new
 * key, 2 inserts the AppUseSession list, 3 runs the query and yields its rows as AppLastUsed.
 */
class DaoCall(private val db: AppDatabase, private val kind: Int, private val arg: Any?) {
    fun run(signal: CancellationSignal?): Any? {
        val room = db.database
        return when (kind) {
            1 -> room.compileStatement("INSERT INTO AppUseId (id) VALUES (?)").use {
                it.bindString(1, (arg as AppLastUsed).id)
                it.executeInsert()
            }
            2 -> room.compileStatement("INSERT INTO AppUseSession VALUES (?, ?, ?, ?, ?)").use {
                // One compiled statement serves every session; its bindings are replaced before
                // each executeInsert, and this branch yields Unit.
                for (s in arg as List<*>) {
                    s as AppUseSession
                    it.bindLong(1, s.appId)
                    it.bindLong(2, s.startTimeMillis)
                    it.bindLong(3, s.durationMillis)
                    it.bindLong(4, s.timeZoneOffsetMillis.toLong())
                    it.bindLong(5, s.flags.toLong())
                    it.executeInsert()
                }
            }
            else -> {
                val query = arg as RoomSQLiteQuery
                // The query must not run inside a suspending transaction; this check throws if it
                // does.
                room.assertNotSuspendingTransaction()
                try {
                    room.query(query, signal).use {
                        val rows = ArrayList<AppLastUsed>()
                        while (it.moveToNext()) {
                            rows.add(AppLastUsed(it.getString(it.getColumnIndexOrThrow("id")), it.getLong(it.getColumnIndexOrThrow("ms"))))
                        }
                        rows
                    }
                } finally {
                    // Released in finally so the query is freed even when reading rows throws.
                    query.release()
                }
            }
        }
    }
}
