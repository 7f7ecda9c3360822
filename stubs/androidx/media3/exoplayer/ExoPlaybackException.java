// Stand-in for media3's ExoPlaybackException, in the form BaseRenderer builds it.
package androidx.media3.exoplayer;

import app.launcher.SampleQueueItem;

/** A playback failure raised by a renderer, with the renderer and format it concerns. */
public class ExoPlaybackException extends Exception {
    public final int type;
    public final int errorCode;
    public final String rendererName;
    public final int rendererIndex;
    public final SampleQueueItem rendererFormat;
    public final int rendererFormatSupport;
    public final boolean isRecoverable;

    public ExoPlaybackException(int type, Exception cause, int errorCode, String rendererName, int rendererIndex, SampleQueueItem rendererFormat, int rendererFormatSupport, boolean isRecoverable) {
        super(cause);
        this.type = type;
        this.errorCode = errorCode;
        this.rendererName = rendererName;
        this.rendererIndex = rendererIndex;
        this.rendererFormat = rendererFormat;
        this.rendererFormatSupport = rendererFormatSupport;
        this.isRecoverable = isRecoverable;
    }
}
