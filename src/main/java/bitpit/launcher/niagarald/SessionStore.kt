package bitpit.launcher.niagarald

import app.launcher.UserDataSource

/** Keeps the current user session; the refresh worker writes it, the back-end calls read it. */
class SessionStore : UserDataSource {
    /** A session: the token the back end issued and the user id, when known. */
    class Session(val token: String, val userId: String?)

    @Volatile
    var session: Session? = null

    fun currentSession(): Session? = session

    /** The current session's token, or null without a session. */
    fun getToken(): String? = session?.token
}
