/*
 * A subtitle parser that only stores the type it was given.
 */
package app.launcher;

public final class Mp4WebvttParser implements SubtitleParser {
    public final int type;

    public Mp4WebvttParser(int type) {
        this.type = type;
    }
}
