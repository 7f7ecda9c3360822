package app.launcher;

/**
 * Builds a copy of a format with a changed subsample offset.
 */
public class FormatBuilder {
    public final SampleQueueItem base;
    public long subsampleOffsetUs;

    public FormatBuilder(SampleQueueItem base) {
        this.base = base;
        this.subsampleOffsetUs = base.subsampleOffsetUs;
    }

    public SampleQueueItem build() {
        return new SampleQueueItem(base.mimeType, base.initializationData, subsampleOffsetUs);
    }
}
