/*
 * Adds the given URI to the store, always flagged persistent.
 */
package app.launcher

import android.net.Uri

internal class UriImporter(private val store: UriStore, private val uri: Uri) {
    private val persistent = true

    suspend fun import() {
        store.add(uri, persistent)
    }
}
