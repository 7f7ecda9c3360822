package app.launcher;

/**
 * The measured sizes of a font for one requirement.
 */
public final class Metrics {
}
