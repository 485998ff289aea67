/* The native log callback: a new one replaces the one before, which stays when the native side refuses. */
package org.maplibre.nativeffi

import org.junit.Assert.assertEquals
import org.junit.Test
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC

class MaplibreTest {
    @Test
    fun `a log callback replaces the one before, which stays when the native side refuses a new one`() {
        val seen = mutableListOf<String>()
        Maplibre.setLogCallback { seen += "a $it" }
        Maplibre.setLogCallback { message ->
            seen += "b $message"
            // The native logger refuses a new callback while it delivers a message.
            seen += runCatching { Maplibre.setLogCallback { seen += "c $it" } }.exceptionOrNull()?.javaClass?.simpleName ?: "set"
        }
        MaplibreNativeC.log("x")
        MaplibreNativeC.log("y")
        assertEquals(listOf("b x", "IllegalStateException", "b y", "IllegalStateException"), seen)
    }
}
