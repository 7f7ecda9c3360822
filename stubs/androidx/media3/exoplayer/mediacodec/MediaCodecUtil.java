// Stand-in for media3's MediaCodecUtil: only its decoder-query failure.
package androidx.media3.exoplayer.mediacodec;

public final class MediaCodecUtil {
    /** Thrown when the device's decoders cannot be queried. */
    public static class DecoderQueryException extends Exception {
    }
}
