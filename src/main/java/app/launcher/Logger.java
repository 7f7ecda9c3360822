package app.launcher;

/** Writes log messages through its queue. */
public final class Logger {
    public final Queue2 queue;

    public Logger(Queue2 queue) {
        this.queue = queue;
    }
}
