/*
 * Immutable value record of one app's use session: the app, its start instant, how long it ran and
 * the time-zone offset then in effect. Equality and hashing cover all five fields.
 */
package app.launcher;

public final class AppUseSession {

    public final long appId;
    public final long startTimeMillis;
    public final long durationMillis;
    public final int timeZoneOffsetMillis;
    /**
     * The only constructor sets this to 0, so instances built here always carry 0.
     */
    public final int flags;

    /**
     * The int offset comes first, ahead of appId, unlike the field order, so callers must pass it
     * first.
     */
    public AppUseSession(int timeZoneOffsetMillis, long appId, long startTimeMillis, long durationMillis) {
        this.appId = appId;
        this.startTimeMillis = startTimeMillis;
        this.durationMillis = durationMillis;
        this.timeZoneOffsetMillis = timeZoneOffsetMillis;
        this.flags = 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof AppUseSession)) {
            return false;
        }

        AppUseSession entity = (AppUseSession)object;

        if (appId != entity.appId) {
            return false;
        } else if (startTimeMillis != entity.startTimeMillis) {
            return false;
        } else if (durationMillis != entity.durationMillis) {
            return false;
        } else if (timeZoneOffsetMillis != entity.timeZoneOffsetMillis) {
            return false;
        } else if (flags != entity.flags) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int by XOR-ing its high and low 32-bit halves. For example,
        // appId (1L << 32) | 5 gives 1 ^ 5 = 4. The halves are then combined with multiplier 31,
        // so equal sessions hash alike.
        int result = (int)(appId ^ (appId >>> 32));
        result = 31 * result + (int)(startTimeMillis ^ (startTimeMillis >>> 32));
        result = 31 * result + (int)(durationMillis ^ (durationMillis >>> 32));
        result = 31 * result + timeZoneOffsetMillis;
        result = 31 * result + flags;
        return result;
    }

    @Override
    public final String toString() {
        return "AppUseSessionEntity(" +
                "appId=" + appId +
                ", startTimeMillis=" + startTimeMillis +
                ", durationMillis=" + durationMillis +
                ", timeZoneOffsetMillis=" + timeZoneOffsetMillis +
                ", flags=" + flags +
                ')';
    }
}
