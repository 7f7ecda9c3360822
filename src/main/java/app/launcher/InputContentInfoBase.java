/*
 * Keeps the content URI, description, link URI and flags exactly as passed, with no checks; unlike
 * InputContentInfoApi25, it stores flags too.
 */
package app.launcher;

import android.content.ClipDescription;
import android.net.Uri;

/** Content info kept as plain values, before API 25. */
public final class InputContentInfoBase {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;
    public final int flags;

    public InputContentInfoBase(Uri contentUri, ClipDescription description, Uri linkUri, int flags) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
        this.flags = flags;
    }
}
