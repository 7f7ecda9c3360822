/*
 * A SubtitleParser that declares no fields or methods of its own.
 */
package app.launcher;

public final class SubripParser implements SubtitleParser {
}
