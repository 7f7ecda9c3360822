package app.launcher;

import java.util.List;

/**
 * A track format with its subsample offset; Long.MAX_VALUE means it has none.
 */
public class SampleQueueItem extends TrackFormat {
    public final long subsampleOffsetUs;

    public SampleQueueItem(String mimeType, List initializationData, long subsampleOffsetUs) {
        super(mimeType, initializationData);
        this.subsampleOffsetUs = subsampleOffsetUs;
    }

    /** A builder starting from this format's values. */
    public FormatBuilder buildUpon() {
        return new FormatBuilder(this);
    }
}
