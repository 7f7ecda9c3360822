package app.launcher;

/**
 * Source of a renderer's formats and samples.
 */
public interface SampleStream {
    /**
     * Reads the next format into formatHolder.value (returns -5) or the next sample into buffer
     * (returns -4), or returns -3 when nothing is available.
     */
    int readData(DecoderInputBuffer formatHolder, InputBuffer buffer, int readFlags);
}
