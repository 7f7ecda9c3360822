/*
 * Fetches app info for one package: takes the current session's user id, builds an app-info URL
 * carrying the package and client version code, signs the request with token and user id, and
 * parses the JSON reply as AppInfoResponse.
 */
package app.launcher

import bitpit.launcher.backend.categorization.model.AppInfoResponse
import bitpit.launcher.niagarald.SessionStore
import kotlinx.coroutines.CoroutineScope

internal class AppInfoLoader(
    private val owner: CategorizationService,
    private val packageName: String,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(coroutineScope: CoroutineScope): Any? {
        // Both null returns skip the network call entirely; the cast fails if sessionSource is not
        // a SessionStore.
        val info = (owner.sessionSource as SessionStore).currentSession() ?: return null
        val userId = info.userId ?: return null
        val urlBuilder = UrlBuilder().apply {
            configureApiUrl(true)
            addPathSegment("app-info")
            addQueryParameter("pkg", packageName)
            addQueryParameter("c", owner.clientInfo.versionCode().toString())
        }
        val url = urlBuilder.build()
        val token = owner.tokenProvider.getToken()
        // The cast fails on a null or non-String token.
        val credentials = AuthCredentials(token as String, userId)
        val requestBuilder = RequestBuilder()
        requestBuilder.url = url
        requestBuilder.applyCredentials(credentials)
        val request = requestBuilder.build()
        return fetchJson(
            owner.httpClient,
            request,
            JsonResponseParser(AppInfoResponse.serializer()),
        )
    }
}
