package app.launcher;

/**
 * Marks a type that supplies data to the app.
 */
public interface DataSource {
}
