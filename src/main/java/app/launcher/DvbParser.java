/*
 * A subtitle parser that only keeps the initialization data list it receives.
 */
package app.launcher;

import java.util.List;

public final class DvbParser implements SubtitleParser {
    public final List initializationData;

    public DvbParser(List initializationData) {
        this.initializationData = initializationData;
    }
}
