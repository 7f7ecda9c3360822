package app.launcher;

/**
 * Measures fonts for text runs.
 */
public interface TextMeasurer {
}
