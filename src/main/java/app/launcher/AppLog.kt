/*
 * Sends info messages to the java.util.logging logger named app.launcher.
 */
package app.launcher

import java.util.logging.Logger

/** The app's log. */
object AppLog {
    private val logger = Logger.getLogger("app.launcher")

    fun info(message: String) {
        logger.info(message)
    }
}
