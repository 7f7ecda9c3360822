/*
 * Keeps the initialization data list it is given, as a SubtitleParser.
 */
package app.launcher;

import java.util.List;

public final class Tx3gParser implements SubtitleParser {
    public final List initializationData;

    public Tx3gParser(List initializationData) {
        this.initializationData = initializationData;
    }
}
