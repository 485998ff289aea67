/*
 * Stand-in for MapLibre's native access (org.maplibre.nativeffi): loading the native library and
 * checking the status a native call answers.
 */
package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC

object NativeAccess {
    /** The in-memory library needs no loading. */
    @JvmStatic
    fun ensureLoaded() {}

    @JvmStatic
    fun check(status: Int) {
        if (status != MaplibreNativeC.MLN_STATUS_OK) throw IllegalStateException("MapLibre native call failed with status $status")
    }
}
