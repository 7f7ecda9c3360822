package app.launcher;

/**
 * A request a feature matcher may match.
 */
public interface WindowRequest {
}
