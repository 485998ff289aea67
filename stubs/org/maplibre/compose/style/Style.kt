/*
 * Stand-in for maplibre-compose's style pieces (org.maplibre.compose.style): a base style given as
 * its style document, and the system's animator duration scale as the platform reports it.
 */
package org.maplibre.compose.style

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.serialization.json.JsonObject

data class BaseStyle(val json: JsonObject)

/** 1 until the platform reports another scale. */
val systemAnimatorDurationScaleState: MutableState<Float> = mutableStateOf(1f)
