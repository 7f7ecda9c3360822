/*
 * A subtitle parser that only keeps the type passed to it.
 */
package app.launcher;

public final class PgsParser implements SubtitleParser {
    public final int type;

    public PgsParser(int type) {
        this.type = type;
    }
}
