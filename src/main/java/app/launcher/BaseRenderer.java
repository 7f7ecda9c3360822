/*
 * Holds the state and stream-reading logic shared by concrete renderers, which supply the abstract
 * rendering, readiness and format-support methods. enable stores the sample stream, the formats
 * and the time offset, then passes them to onStreamsChanged. readSource pulls data from that
 * stream, shifts sample timestamps and format subsample offsets by streamOffset, and tracks the
 * furthest position read in lastReadPositionUs. createRendererException wraps a failure in an
 * ExoPlaybackException, asking supportsFormat for the support level under a guard against
 * re-entry. The remaining lifecycle hooks are empty for subclasses to override.
 */
package app.launcher;

import android.media.MediaCodec;

import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

public abstract class BaseRenderer implements Renderer {
    public ClockHolder clock;
    public Format formats;
    public final Object stateLock;
    public long readingPositionUs;
    public FormatHolder formatHolder;
    public boolean streamEnded;
    public SampleStream stream;
    public final int index;
    public SampleQueue sampleQueue;
    public RendererCapabilities capability;
    public long lastReadPositionUs;
    public int rendererState;
    public final DecoderInputBuffer formatBuffer;
    public boolean handlingError;
    public long streamOffset;
    public SampleQueueItem[] streams;
    public int state;

    public BaseRenderer(final int index) {
        this.stateLock = new Object();
        this.index = index;
        this.formatBuffer = new DecoderInputBuffer(6);
        // Long.MIN_VALUE means nothing has been read yet; isFirstRead tests for it, and enable
        // seeds a start position only while it still holds this value.
        this.lastReadPositionUs = Long.MIN_VALUE;
        this.capability = RendererCapabilities.NONE;
    }

    public void onDisabled() {
    }

    public final int readSource(final DecoderInputBuffer decoderInputBuffer, final InputBuffer inputBuffer, final int readFlags) {
        final SampleStream stream = this.stream;
        // Throws NullPointerException if enable has not yet supplied a stream.
        stream.getClass();
        final int data = stream.readData(decoderInputBuffer, inputBuffer, readFlags);
        int result = 0;
        // A -4 result fills inputBuffer with a sample; a -5 result delivers a SampleQueueItem in
        // decoderInputBuffer.value; any other result passes through unchanged.
        if (data == -4) {
            // At end of stream the read position is reset, so isFirstRead turns true again; the
            // caller sees -4 only if streamEnded is already set, and -3 otherwise.
            if (inputBuffer.isFlagSet(MediaCodec.BUFFER_FLAG_END_OF_STREAM)) {
                this.lastReadPositionUs = Long.MIN_VALUE;
                if (this.streamEnded) {
                    result = -4;
                }
                else {
                    result = -3;
                }
            }
            else {
                // Sample times are moved onto the renderer's timeline, e.g. timeUs 1000 with
                // streamOffset 500 becomes 1500, and lastReadPositionUs only ever grows to the
                // largest such time.
                final long timeUs = inputBuffer.timeUs + this.streamOffset;
                inputBuffer.timeUs = timeUs;
                this.lastReadPositionUs = Math.max(this.lastReadPositionUs, timeUs);
                result = data;
            }
        }
        else {
            result = data;
            if (data == -5) {
                final SampleQueueItem value = (SampleQueueItem)decoderInputBuffer.value;
                value.getClass();
                final long subsampleOffsetUs = value.subsampleOffsetUs;
                result = data;
                // Long.MAX_VALUE marks an unset offset, which is left alone; a set one is shifted
                // by streamOffset through a rebuilt item (200 with offset 500 becomes 700), so the
                // original item is not modified.
                if (subsampleOffsetUs != Long.MAX_VALUE) {
                    final FormatBuilder buildUpon = value.buildUpon();
                    buildUpon.subsampleOffsetUs = subsampleOffsetUs + this.streamOffset;
                    decoderInputBuffer.value = buildUpon.build();
                    result = data;
                }
            }
        }
        return result;
    }

    public void onEnabled() {
    }

    public final void enable(final SampleQueueItem[] streams, final SampleStream stream, final long readingPositionUs, final long streamOffset, final MediaPeriodInfo list) {
        // Precondition: a renderer whose stream has ended cannot be enabled again.
        Assertions.checkState(!this.streamEnded);
        this.stream = stream;
        // A position already read is kept, so enabling again does not rewind lastReadPositionUs.
        if (this.lastReadPositionUs == Long.MIN_VALUE) {
            this.lastReadPositionUs = readingPositionUs;
        }
        this.streams = streams;
        this.streamOffset = streamOffset;
        // Runs after the fields are assigned, so the subclass hook sees the same stream and offset
        // that readSource will use.
        this.onStreamsChanged(streams, readingPositionUs, streamOffset);
    }

    public MediaClock getMediaClock() {
        return null;
    }

    public int getTrackType() {
        return 0;
    }

    public void setPlaybackSpeed(final float playbackSpeed, final float targetPlaybackSpeed) {
    }

    public void onEnabledChanged(final boolean enabled, boolean firstRead) {
    }

    public void onReset() {
    }

    public void onStopped() {
    }

    public void onRelease() {
    }

    public void onStreamEnded() {
    }

    @Override
    public void handleMessage(final int messageType, final Object message) {
    }

    public final void initialize() {
        // Only allowed while rendererState is 0; the format buffer is cleared before onStopped
        // runs.
        Assertions.checkState(this.rendererState == 0);
        this.formatBuffer.clear();
        this.onStopped();
    }

    public final ExoPlaybackException createRendererException(final Exception ex, final SampleQueueItem format, final boolean isRecoverable, final int errorCode) {
        // The support level falls back to 4 when there is no format, when supportsFormat throws,
        // or when this method is re-entered.
        int formatSupport = 4;
        // handlingError stops supportsFormat from recursing into this method if it fails itself;
        // finally clears the flag even when an exception is thrown.
        if (format != null && !this.handlingError) {
            this.handlingError = true;
            try {
                // Only the low three bits of the result are kept, e.g. 0x2B & 0x7 gives 3.
                formatSupport = (this.supportsFormat(format) & 0x7);
            }
            catch (final ExoPlaybackException ignored) {
                // the support level stays at its default when it cannot be determined
            }
            finally {
                this.handlingError = false;
            }
        }
        int reportedSupport;
        if (format == null) {
            reportedSupport = 4;
        }
        else {
            reportedSupport = formatSupport;
        }
        return new ExoPlaybackException(1, ex, errorCode, this.getName(), this.index, format, reportedSupport, isRecoverable);
    }

    public final boolean isFirstRead() {
        return this.lastReadPositionUs == Long.MIN_VALUE;
    }

    public final ExoPlaybackException createDecoderException(final MediaCodecUtil.DecoderQueryException ex, final SampleQueueItem sampleQueueItem) {
        // Decoder query failures are always reported as non-recoverable, with the fixed code 4002.
        return this.createRendererException(ex, sampleQueueItem, false, 4002);
    }

    public abstract String getName();

    public abstract boolean isEnded();

    public abstract boolean isReady();

    public abstract void onEnable(final boolean reset, final long positionUs);

    public abstract void onPositionReset();

    public abstract void onStreamsChanged(final SampleQueueItem[] streams, final long startPositionUs, final long offsetUs);

    public abstract void render(final long positionUs, final long elapsedUs);

    public abstract int supportsFormat(final SampleQueueItem format) throws ExoPlaybackException;
}
