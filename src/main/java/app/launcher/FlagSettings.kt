package app.launcher

/** Keeps the last enabled state it was given. */
class FlagSettings {
    var enabled = false
        private set

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
