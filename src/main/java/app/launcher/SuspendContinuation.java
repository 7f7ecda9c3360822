package app.launcher;

/**
 * Another name for Continuation, kept for the callers that use it.
 */
public interface SuspendContinuation extends Continuation {
}
