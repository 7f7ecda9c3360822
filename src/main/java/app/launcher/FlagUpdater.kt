/*
 * Writes the constructor's enabled value to the settings on update.
 */
package app.launcher

internal class FlagUpdater(private val settings: FlagSettings, private val enabled: Boolean) {
    suspend fun update() = settings.setEnabled(enabled)
}
