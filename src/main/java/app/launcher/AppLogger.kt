package app.launcher

import android.util.Log

/** Debug log of the app data tasks. */
object AppLogger {
    fun log(message: String) {
        Log.d("AppData", message)
    }
}
