package app.launcher;

import java.util.List;

/**
 * A track's MIME type and the initialization data its parser or decoder is given.
 */
public class TrackFormat {
    public final String mimeType;
    public final List initializationData;

    public TrackFormat(String mimeType, List initializationData) {
        this.mimeType = mimeType;
        this.initializationData = initializationData;
    }
}
