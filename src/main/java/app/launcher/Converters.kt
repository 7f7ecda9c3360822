package app.launcher

import java.util.TimeZone

object Converters {
    /** The zone's offset from UTC in milliseconds. */
    fun fromZone(zone: TimeZone): Int = zone.rawOffset
}
