package app.launcher;

import android.media.MediaCodec;

/**
 * Reads metadata samples from its stream, picking the decoder for each format it reads.
 */
public class MetadataRenderer extends BaseRenderer {
    public final InputBuffer buffer = new InputBuffer();
    public MetadataDecoder decoder;
    public boolean ended;

    public MetadataRenderer(int index) {
        super(index);
    }

    @Override
    public String getName() {
        return "MetadataRenderer";
    }

    @Override
    public boolean isEnded() {
        return ended;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void onEnable(boolean reset, long positionUs) {
    }

    @Override
    public void onPositionReset() {
        ended = false;
    }

    @Override
    public void onStreamsChanged(SampleQueueItem[] streams, long startPositionUs, long offsetUs) {
        decoder = MediaHelpers.NINE_TYPE.createMetadataDecoder(streams[0]);
    }

    /** Reads until nothing is available or the stream ends; a new format picks a new decoder. */
    @Override
    public void render(long positionUs, long elapsedUs) {
        int result;
        while (!ended && (result = readSource(formatBuffer, buffer, 0)) != -3) {
            if (result == -5) {
                decoder = MediaHelpers.NINE_TYPE.createMetadataDecoder((SampleQueueItem) formatBuffer.value);
            } else if (buffer.isFlagSet(MediaCodec.BUFFER_FLAG_END_OF_STREAM)) {
                ended = true;
            }
        }
    }

    /** 4 (handled) for the metadata types, else 1 (unsupported type). */
    @Override
    public int supportsFormat(SampleQueueItem format) {
        return MediaHelpers.NINE_TYPE.isKnownMimeType(format) ? 4 : 1;
    }
}
