/*
 * Stand-in for maplibre-compose's animation duration scaling (org.maplibre.compose.map): a scale
 * must be finite and not negative, and a duration is scaled by multiplying it.
 */
package org.maplibre.compose.map

import kotlin.time.Duration

fun requireScale(scale: Float) = require(scale.isFinite() && scale >= 0f) { "Invalid animator duration scale $scale" }

fun Duration.scaledBy(factor: Float): Duration = this * factor.toDouble()
