package app.launcher;

/**
 * A family of fonts text is drawn with.
 */
public final class FontFamily {
}
