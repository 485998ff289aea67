/*
 * GeoJSON decoded by its "type" member, and the errors for a missing, unallowed or non-object one.
 */
package org.maplibre.spatialk.geojson.serialization

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.maplibre.spatialk.geojson.LineString
import org.maplibre.spatialk.geojson.Point

class GeoJsonPolymorphicSerializerTest {
    /**
     * Accepts only Point and LineString, and the error message lists them in this set's order.
     */
    private object PointOrLine : GeoJsonPolymorphicSerializer<Any>(Any::class, setOf("Point", "LineString"))

    private fun decode(text: String) = Json.decodeFromString(PointOrLine, text)

    @Test
    fun `the type picks the geometry`() {
        assertEquals(Point(listOf(1.0, 2.0)), decode("""{"type":"Point","coordinates":[1.0,2.0]}"""))
        /**
         * The type member may come after the coordinates, and integer coordinates decode as
         * doubles.
         */
        assertEquals(
            LineString(listOf(listOf(1.0, 2.0), listOf(3.0, 4.0))),
            decode("""{"coordinates":[[1,2],[3,4]],"type":"LineString"}"""),
        )
    }

    @Test
    fun `a missing, unallowed or non-object type is refused`() {
        // An object with no type member fails with MissingFieldException.
        assertThrows(MissingFieldException::class.java) { decode("""{"coordinates":[1,2]}""") }
        val unallowed = assertThrows(SerializationException::class.java) {
            decode("""{"type":"Polygon","coordinates":[]}""")
        }
        // A GeoJSON type outside the set is refused with a message naming it and the allowed
        // types.
        assertEquals("Unexpected type Polygon; expected one of: Point, LineString", unallowed.message)
        val array = assertThrows(SerializationException::class.java) { decode("[1,2]") }
        // Anything but a JSON object, such as an array, is refused with its own message.
        assertEquals("Expected JSON object", array.message)
    }
}
