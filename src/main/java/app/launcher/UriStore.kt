package app.launcher

import android.net.Uri

/** Keeps each added uri with whether it is to persist. */
class UriStore {
    val uris = LinkedHashMap<Uri, Boolean>()

    fun add(uri: Uri, persistent: Boolean) {
        uris[uri] = persistent
    }
}
