/*
 * Wraps a clockwise rotation from North and prints it as a quadrant bearing. The string form first
 * brings the rotation into one turn and then measures the angle from North or South toward East or
 * West.
 */
package org.maplibre.spatialk.units

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * Bearing or direction of travel.
 *
 * @property rotationFromNorth Rotation clockwise from North direction.
 */
@Serializable
@JvmInline
value class Bearing(val rotationFromNorth: Rotation) {

    override fun toString(): String = toStringImpl(this)

    public companion object {
        /**
         * North direction.
         */
        public val North: Bearing = Bearing(0.0.toRotation(DMS.Degrees))

        /**
         * South direction.
         */
        public val South: Bearing = Bearing(180.0.toRotation(DMS.Degrees))

        // modulo function which conforms to the mathematical spec
        // so 90 degrees rotationTo -180 degrees should be +90 (positive)
        // not -90 (negative)
        internal fun clockwiseRotationTo(from: Bearing, to: Bearing): Rotation {
            val total = 360.0.toRotation(DMS.Degrees)
            // Going from 90° to -180° gives a difference of -270°; the remainder keeps that sign,
            // so the last branch adds a full turn and yields +90°.
            val computed = (to.rotationFromNorth - from.rotationFromNorth) % total
            return when {
                // Without this check a zero difference would take the last branch and come back as
                // a full 360° turn.
                computed.sign == 0.0 -> computed
                // computed has the same sign as dividend
                // so if they're not the same sign, we flip it
                computed.sign == total.sign -> computed
                else -> computed + total
            }
        }

        private fun toStringImpl(bearing: Bearing): String {
            val rotation = clockwiseRotationTo(North, bearing)

            // Each branch measures from the nearer pole: 100° is 80° short of South and is written
            // S 80 E, while 300° is 60° short of North and is written N 60 W.
            return when (rotation) {
                in 0.0.toRotation(DMS.Degrees)..<90.0.toRotation(DMS.Degrees) ->
                    "N " + clockwiseRotationTo(North, bearing).toString(DMS.Degrees) + " E"
                in 90.0.toRotation(DMS.Degrees)..<180.0.toRotation(DMS.Degrees) ->
                    "S " + clockwiseRotationTo(bearing, South).toString(DMS.Degrees) + " E"
                in 180.0.toRotation(DMS.Degrees)..<270.0.toRotation(DMS.Degrees) ->
                    "S " + clockwiseRotationTo(South, bearing).toString(DMS.Degrees) + " W"
                else ->
                    "N " + clockwiseRotationTo(bearing, North).toString(DMS.Degrees) + " W"
            }
        }

    }
}
