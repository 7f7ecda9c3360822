package app.launcher;

/**
 * Another name for Continuation, kept for the callers that use it.
 */
public interface Completion extends Continuation {
}
