/*
 * Stand-in for maplibre-compose's camera animation (org.maplibre.compose.camera): a fly animation
 * and the builder that sets its speed and duration.
 */
package org.maplibre.compose.camera

import kotlin.time.Duration

sealed class CameraAnimation {
    class Fly(builder: Builder) : CameraAnimation() {
        val speed = builder.speed

        class Builder {
            var speed = 1.2

            /** A fixed length, or null for one that follows the distance flown. */
            var duration: Duration? = null
        }
    }
}
