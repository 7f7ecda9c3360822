/*
 * Keeps the initialization data list it is given, as a SubtitleParser.
 */
package app.launcher;

import java.util.List;

public final class SsaParser implements SubtitleParser {
    public final List initializationData;

    public SsaParser(List initializationData) {
        this.initializationData = initializationData;
    }
}
