package app.launcher;

/** A message for logger at a time in ms. */
public final class Task {
    public final Logger logger;
    public final long time;
    public final String message;

    public Task(Logger logger, long time, String message) {
        this.logger = logger;
        this.time = time;
        this.message = message;
    }
}
