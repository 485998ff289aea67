/*
 * Stand-in for maplibre-compose's camera animations (org.maplibre.compose.camera): an ease over a
 * set duration, and a fly whose duration is fixed or follows from its speed and the path flown.
 */
package org.maplibre.compose.camera

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

interface CameraAnimation {
    class Ease(val duration: Duration) : CameraAnimation {
        constructor(builder: Builder) : this(builder.duration)

        class Builder(ease: Ease) {
            var duration = ease.duration
        }
    }

    /** A fly; with no fixed [duration] it takes as long as the path takes at [speed] screens a second. */
    class Fly private constructor(
        val duration: Duration?,
        val speed: Double,
        private val timing: ((Double) -> Duration)?,
    ) : CameraAnimation {
        constructor(duration: Duration?, speed: Double) : this(duration, speed, null)

        /** [fly], its duration for a path given by [durationFor]. */
        constructor(fly: Fly, durationFor: (Double) -> Duration) : this(fly.duration, fly.speed, durationFor)

        /** How long flying a path [screens] screens long takes. */
        fun durationFor(screens: Double): Duration = timing?.invoke(screens) ?: duration ?: (screens / speed).seconds

        class Builder(var speed: Double, @set:JvmName("setDuration") var duration: Duration)
    }
}
