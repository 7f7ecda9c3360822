package app.launcher;

/** Holds the target of updates. */
public final class Host {
    public Object target;
}
