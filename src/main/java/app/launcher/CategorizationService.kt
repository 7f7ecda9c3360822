package app.launcher

import java.io.IOException
import java.net.HttpURLConnection
import java.net.Proxy
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/** What the categorization calls need: session, client version, token and the proxy to connect through. */
internal class CategorizationService(
    val sessionSource: UserDataSource,
    val clientInfo: ClientInfo,
    val tokenProvider: bitpit.launcher.niagarald.SessionStore,
    val httpClient: Proxy,
)

/** This app's version as the back end sees it. */
class ClientInfo(private val versionCode: Int) {
    fun versionCode(): Int = versionCode
}

/** Builds a back-end URL: base address, path segments, encoded query parameters. */
class UrlBuilder {
    private val url = StringBuilder()
    private var query = ""

    /** With api, starts from the address in the system property [API_URL]. */
    fun configureApiUrl(api: Boolean) {
        if (api) url.append(checkNotNull(System.getProperty(API_URL)) { "$API_URL is not set" }.trimEnd('/'))
    }

    fun addPathSegment(segment: String) {
        url.append('/').append(segment)
    }

    fun addQueryParameter(name: String, value: String) {
        query += (if (query.isEmpty()) "?" else "&") + URLEncoder.encode(name, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8")
    }

    fun build(): URL = URL(url.toString() + query)

    companion object {
        const val API_URL = "bitpit.api.url"
    }
}

/** The token and user id that authorize a back-end request. */
internal class AuthCredentials(val token: String, val userId: String)

/** Collects the URL and headers of a GET request. */
internal class RequestBuilder {
    class Request(val url: URL, val headers: Map<String, String>)

    var url: URL? = null
    private val headers = LinkedHashMap<String, String>()

    fun applyCredentials(credentials: AuthCredentials) {
        headers["Authorization"] = "Bearer " + credentials.token
        headers["X-User-Id"] = credentials.userId
    }

    fun build(): Request = Request(checkNotNull(url), headers)
}

/** Decodes a JSON body with the given serializer; fields it does not know are skipped. */
internal class JsonResponseParser<T>(private val serializer: KSerializer<T>) {
    fun parse(body: String): T = json.decodeFromString(serializer, body)

    private companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}

/** GETs the request through the proxy on the IO dispatcher and parses the body; any non-2xx answer throws IOException("HTTP <code>"). */
internal suspend fun <T> fetchJson(httpClient: Proxy, request: RequestBuilder.Request, parser: JsonResponseParser<T>): T =
    withContext(Dispatchers.IO) {
        val connection = request.url.openConnection(httpClient) as HttpURLConnection
        try {
            request.headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
            val code = connection.responseCode
            if (code !in 200..299) throw IOException("HTTP $code")
            parser.parse(connection.inputStream.bufferedReader().use { it.readText() })
        } finally {
            connection.disconnect()
        }
    }
