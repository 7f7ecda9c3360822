package app.launcher;

/** Holds the inner part that runs jobs. */
public final class Outer {
    public Inner inner;
}
