/*
 * Stand-in for maplibre-compose's camera values (org.maplibre.compose.camera): where the camera
 * looks, an update that moves it there, and why it moves.
 */
package org.maplibre.compose.camera

import org.maplibre.spatialk.geojson.Point

data class CameraPosition(val target: Point, val zoom: Double)

data class CameraUpdate(val position: CameraPosition)

enum class CameraMoveReason { None }
