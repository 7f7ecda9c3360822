package app.launcher;

/**
 * Supplies the font used where a run's own font has no glyph.
 */
public interface FontFallback {
}
