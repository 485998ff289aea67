/*
 * A bearing printed as a quadrant bearing, measured from the nearer pole.
 */
package org.maplibre.spatialk.units

import org.junit.Assert.assertEquals
import org.junit.Test

class BearingTest {
    private fun bearing(degrees: Double) = Bearing(degrees.toRotation(DMS.Degrees)).toString()

    @Test
    fun `each quadrant is printed from the nearer pole`() {
        // The angle is measured from whichever pole is nearer: 100° is 80° short of south (180 −
        // 100), 200° is 20° past south, and 300° is 60° short of north.
        assertEquals("N 30.00° E", bearing(30.0))
        assertEquals("S 80.00° E", bearing(100.0))
        assertEquals("S 20.00° W", bearing(200.0))
        assertEquals("N 60.00° W", bearing(300.0))
    }

    @Test
    fun `north, negative and over-a-turn rotations come into one turn`() {
        assertEquals("N 0.00° E", bearing(0.0))
        assertEquals("N 0.00° E", bearing(360.0))
        // −90° comes into the turn as 270°, which is 90° west of north, and 540° as 180°, printed
        // S 0.00° W.
        assertEquals("N 90.00° W", bearing(-90.0))
        assertEquals("S 0.00° W", bearing(540.0))
    }
}
