package app.launcher;

/** Runs jobs. */
public interface Timer {
    void execute(Job job);
}
