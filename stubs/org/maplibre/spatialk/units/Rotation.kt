/*
 * Stand-in for spatialk's units (org.maplibre.spatialk.units): an angle of rotation held in
 * degrees, with the arithmetic and the degree unit that Bearing uses.
 */
package org.maplibre.spatialk.units

import java.util.Locale
import kotlin.math.sign
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class Rotation(val inDegrees: Double) : Comparable<Rotation> {
    /** -1.0, 0.0 or 1.0, after the angle's sign. */
    val sign: Double get() = inDegrees.sign

    operator fun plus(other: Rotation): Rotation = Rotation(inDegrees + other.inDegrees)

    operator fun minus(other: Rotation): Rotation = Rotation(inDegrees - other.inDegrees)

    /** The remainder keeps the dividend's sign, as for Double. */
    operator fun rem(other: Rotation): Rotation = Rotation(inDegrees % other.inDegrees)

    override fun compareTo(other: Rotation): Int = inDegrees.compareTo(other.inDegrees)

    /** The angle in [unit], with two decimals and the unit's symbol, e.g. "80.00°". */
    fun toString(unit: DMS): String =
        String.format(Locale.ROOT, "%.2f%s", inDegrees / unit.degrees, unit.symbol)
}

/** Units of degrees, minutes and seconds of arc. */
enum class DMS(val degrees: Double, val symbol: String) {
    Degrees(1.0, "°"),
}

fun Double.toRotation(unit: DMS): Rotation = Rotation(this * unit.degrees)
