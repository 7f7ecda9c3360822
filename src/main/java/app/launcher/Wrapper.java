package app.launcher;

/** Wraps the snapshot of a setting. */
public final class Wrapper {
    public final Snapshot snapshot;

    public Wrapper(Snapshot snapshot) {
        this.snapshot = snapshot;
    }
}
