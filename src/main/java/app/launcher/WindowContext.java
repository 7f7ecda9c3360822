package app.launcher;

/**
 * The window a feature matcher works in.
 */
public interface WindowContext {
}
