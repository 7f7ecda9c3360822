package app.launcher;

/** Writes log messages through its queue. */
public final class Logger {
    public final TaskQueue queue;

    public Logger(TaskQueue queue) {
        this.queue = queue;
    }
}
