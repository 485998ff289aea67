/*
 * Stand-in for maplibre-compose's animation scaling (org.maplibre.compose.map): a duration
 * stretched by the animator's scale.
 */
package org.maplibre.compose.map

import kotlin.time.Duration

fun Duration.scaledBy(scale: Float): Duration = this * scale.toDouble()
