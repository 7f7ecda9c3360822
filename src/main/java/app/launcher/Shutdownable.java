package app.launcher;

/** Releases what it holds. */
public interface Shutdownable {
    void shutdown();
}
