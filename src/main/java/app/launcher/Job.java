package app.launcher;

/** A job of the given kind for inner. */
public final class Job {
    public final Inner inner;
    public final int kind;

    public Job(Inner inner, int kind) {
        this.inner = inner;
        this.kind = kind;
    }
}
