package app.launcher;

/** Runs its jobs on executor. */
public final class Inner {
    public Timer executor;
}
