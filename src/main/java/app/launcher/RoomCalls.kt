package app.launcher

import android.os.CancellationSignal
import androidx.room.RoomDatabase

/** Runs DAO calls: reads with their cancellation signal, writes in one transaction. */
object RoomCalls {
    fun query(db: RoomDatabase, signal: CancellationSignal, call: DaoCall): Any? = call.run(signal)

    fun execute(db: RoomDatabase, call: DaoCall): Any? = db.runInTransaction { call.run(null) }
}
