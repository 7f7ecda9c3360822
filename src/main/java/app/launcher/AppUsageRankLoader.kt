/*
 * Loads every stored last-used row into a map by id, inserts rows for ids it lacks, then builds
 * one session per input row tagged with the constructor's rank.
 */
package app.launcher

import android.os.CancellationSignal
import androidx.room.RoomSQLiteQuery

internal class AppUsageRankLoader(
    private val db: AppDatabase,
    private val values: Collection<AppUseRow>,
    private val rank: Int,
) {
    suspend fun load() {
        val query = RoomSQLiteQuery.acquire("\n        SELECT * FROM AppUseId\n        ", 0)
        val rows = RoomCalls.query(db.database, CancellationSignal(), DaoCall(db, 3, query)) as Iterable<AppLastUsed>
        val usage = mutableMapOf<String, Long>()
        rows.forEach { usage[it.id] = it.ms }
        // Since getOrPut caches each inserted value, an id repeated in values triggers only one
        // insert.
        val sessions = values.map { row ->
            // ids without a stored row get one inserted; the insert yields the new id
            val ms = usage.getOrPut(row.id) {
                (RoomCalls.execute(db.database, DaoCall(db, 1, AppLastUsed(row.id, 0L))) as Number).toLong()
            }
            AppUseSession(Converters.fromZone(row.zone), ms, row.startMs, rank.toLong())
        }
        // All sessions are written in a single call after the loop.
        RoomCalls.execute(db.database, DaoCall(db, 2, sessions))
    }
}
