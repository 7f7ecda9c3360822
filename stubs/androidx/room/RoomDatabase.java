// Stands in for androidx.room.RoomDatabase: a named SQLite file, created from its schema on first open.
package androidx.room;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.os.CancellationSignal;
import java.util.concurrent.Callable;

public class RoomDatabase {
    private final SQLiteOpenHelper helper;

    public RoomDatabase(Context context, String name, String[] schema) {
        helper = new SQLiteOpenHelper(context, name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String sql : schema) {
                    db.execSQL(sql);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** This stand-in opens no suspending transactions, so there is none to be inside. */
    public void assertNotSuspendingTransaction() {
    }

    public Cursor query(RoomSQLiteQuery query, CancellationSignal signal) {
        return helper.getWritableDatabase().rawQuery(query.sql, null, signal);
    }

    public SQLiteStatement compileStatement(String sql) {
        return helper.getWritableDatabase().compileStatement(sql);
    }

    /** Runs the body in one transaction, committed only when it returns. */
    public <V> V runInTransaction(Callable<V> body) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            V result = body.call();
            db.setTransactionSuccessful();
            return result;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            db.endTransaction();
        }
    }
}
