// Stand-in for media3's DrmSession: only its failure type.
package androidx.media3.exoplayer.drm;

import java.io.IOException;

public interface DrmSession {
    /** A DRM session's failure. */
    class DrmSessionException extends IOException {
    }
}
