package app.launcher

import java.util.TimeZone

/** One use of an app: its id, start time and the time zone it started in. */
class AppUseRow(val id: String, val startMs: Long, val zone: TimeZone)
