package app.launcher

/** One row of the App table. */
class AppRecord {
    lateinit var packageName: String
    lateinit var className: String
    var flags = 0
    var versionCode = 0L
    var lastUpdated = 0L
    var userId = 0L
    var installDate = 0L
}
