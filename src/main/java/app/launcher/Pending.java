package app.launcher;

/** A request waiting for its result. */
public final class Pending {
    public final String key;

    public Pending(String key) {
        this.key = key;
    }
}
