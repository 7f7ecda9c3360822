/*
 * A SubtitleParser that stores the int type it is constructed with.
 */
package app.launcher;

public final class WebvttParser implements SubtitleParser {
    public final int type;

    public WebvttParser(int type) {
        this.type = type;
    }
}
