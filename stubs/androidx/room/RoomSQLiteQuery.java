// Stands in for androidx.room.RoomSQLiteQuery: the SQL text of one query, valid until released.
package androidx.room;

public final class RoomSQLiteQuery {
    String sql;

    private RoomSQLiteQuery(String sql) {
        this.sql = sql;
    }

    /** Nothing here binds arguments, so argCount is always 0. */
    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        return new RoomSQLiteQuery(sql);
    }

    /** Drops the SQL; a released query cannot run again. */
    public void release() {
        sql = null;
    }
}
