package app.launcher

import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.pow

/** A colour in Oklab: lightness l and the a (green-red) and b (blue-yellow) axes. */
data class OklabColor(val l: Double, val a: Double, val b: Double)

/** Oklab in polar form: lightness, chroma and hue in degrees [0, 360). */
data class OklchColor(val l: Double, val c: Double, val h: Double)

object OklchColorFactory {
    fun fromOklab(lab: OklabColor): OklchColor {
        val h = Math.toDegrees(atan2(lab.b, lab.a))
        return OklchColor(lab.l, hypot(lab.a, lab.b), if (h < 0) h + 360 else h)
    }
}

object SrgbTransfer {
    /** Undoes the sRGB gamma of a channel in [0, 1]. */
    fun toLinear(v: Double) = if (v <= 0.04045) v / 12.92 else ((v + 0.055) / 1.055).pow(2.4)
}
