/*
 * The map helpers: counted entries, the zero fly duration, a runtime event field, style layer ids
 * and summaries read from a live map through the native stand-in, and a request's cancelled flag.
 */
package org.maplibre.compose.util

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.maplibre.compose.camera.CameraAnimation
import org.maplibre.compose.layers.LayerSummary
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC
import org.maplibre.nativeffi.map.MapHandle

class ToStringFormatTest {
    /**
     * Runs the helper picked by the number on the value and returns what it gives.
     */
    private fun helper(id: Int, value: Any?) = `ToStringFormatKt$$ExternalSyntheticLambda0`(id).invoke(value)

    @Test
    fun `the helpers count entries, zero a fly's duration and fill an event field`() {
        // A map entry prints as its key alone when its count is 1, and as the key, x and the count
        // when it is 3.
        assertEquals("fill", helper(6, mapOf("fill" to 1).entries.first()))
        assertEquals("line x3", helper(6, mapOf("line" to 3).entries.first()))
        val fly = CameraAnimation.Fly.Builder(1.2, 2.seconds)
        // Helper 1 changes the builder in place, setting its duration to zero.
        helper(1, fly)
        assertEquals(Duration.ZERO, fly.duration)
        val event = MaplibreNativeC.mln_runtime_event()
        // Helper 28 writes a fixed value under limit into the event's tile count limit payload.
        helper(28, event)
        assertEquals(0x5A4B3C2D1E0F7788L, event.payload().offline_region_tile_count_limit().fields["limit"])
    }

    @Test
    fun `layer ids and summaries are read from a live map, and a request's cancelled flag`() {
        val layers = listOf("water" to "fill", "roads" to "line").map { (id, type) ->
            buildJsonObject { put("id", id); put("type", type); put("source", "osm"); put("source-layer", id) }
        }
        // The layers are put after helper 2 has written the base style, so they replace its empty
        // layers list; put before it, they would be overwritten.
        val map = MapHandle(buildJsonObject { helper(2, this); put("layers", JsonArray(layers)) })
        // Helper 4 lists the layer ids in style order, and helper 3 gives each layer's id, type,
        // source and source-layer.
        assertEquals(listOf("water", "roads"), helper(4, map))
        val summaries = listOf(LayerSummary("water", "fill", "osm", "water"), LayerSummary("roads", "line", "osm", "roads"))
        assertEquals(summaries, helper(3, map))
        map.close()
        // A closed map is refused with IllegalStateException.
        assertThrows(IllegalStateException::class.java) { helper(4, map) }
        val request = MaplibreNativeC.openRequest()
        // Helper 7 reads a request's cancelled flag: false once opened, true after cancelRequest.
        // An unknown handle such as -1 is refused.
        assertEquals(false, helper(7, request))
        MaplibreNativeC.cancelRequest(request)
        assertEquals(true, helper(7, request))
        assertThrows(IllegalStateException::class.java) { helper(7, -1L) }
    }
}
