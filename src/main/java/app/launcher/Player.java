package app.launcher;

/** Logs through logger; times are counted from startTime (ms). */
public final class Player {
    public final long startTime;
    public final Logger logger;

    public Player(long startTime, Logger logger) {
        this.startTime = startTime;
        this.logger = logger;
    }
}
