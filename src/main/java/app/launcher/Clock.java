package app.launcher;

/**
 * A process-wide time, which may not be known yet; read both fields under lock.
 */
public final class Clock {
    public static final Object lock = new Object();
    public static boolean hasTime;
    public static long time;
}
