package app.launcher;

/** Runs after a toggle is checked; may return SUSPENDED and resume the continuation later. */
public interface ToggleCallback {
    Object invoke(ScopedHost host, Continuation continuation);
}
