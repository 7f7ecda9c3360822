package app.launcher;

/** An index of timed items: counts, times and offsets of its items, and each item by number. */
public interface Lister {
    long getTimeout();

    long getRate(long periodDuration);

    long getCount(long periodDuration, long now);

    long getBaseOffset(long periodDuration, long now);

    long getStartOffset(long time, long periodDuration);

    long computeOffset(long index);

    long getOffset(long index, long periodDuration);

    long getUnsetTime(long periodDuration, long now);

    ItemRef getItemAt(long index);

    boolean isFixed();
}
