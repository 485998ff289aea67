/*
 * Stand-in for the map library's log (org.maplibre.compose.logging): where the resource provider
 * reports what went wrong.
 */
package org.maplibre.compose.logging

fun interface MapLog {
    fun warn(message: String, cause: Throwable?)
}
