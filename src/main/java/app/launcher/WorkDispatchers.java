/*
 * Holds the single shared WorkDispatcher instance for blocking work.
 */
package app.launcher;

public final class WorkDispatchers {
    public static final WorkDispatcher INSTANCE = new WorkDispatcher();
}
