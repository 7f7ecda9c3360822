package app.launcher;

/** Helpers of one kind. */
public final class KindHelpers {
    public final int kind;

    public KindHelpers(int kind) {
        this.kind = kind;
    }
}
