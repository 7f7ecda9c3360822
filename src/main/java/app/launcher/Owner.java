package app.launcher;

/**
 * The owner whose requirements a checker checks.
 */
public interface Owner {
}
