package app.launcher;

/**
 * A subtitle parser, picked per MIME type by MediaHelpers.createSubtitleParser.
 */
public interface SubtitleParser {
}
