package app.launcher

/** An AppUseId row: the app's id and its numeric key (ms). */
class AppLastUsed(val id: String, val ms: Long)
