package app.launcher;

/**
 * Runs after a toggle is checked; may return ContinuationBase.SUSPENDED and resume the given
 * continuation later.
 */
public interface ToggleCallback {
    Object invoke(ScopedHost host, Continuation continuation);
}
