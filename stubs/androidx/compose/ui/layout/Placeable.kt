/*
 * Stand-in for Compose UI's placeable (androidx.compose.ui.layout): a measured child that its
 * parent's placement scope puts at a position, kept as x and y. Layout runs left to right.
 */
package androidx.compose.ui.layout

import androidx.compose.ui.unit.Density

class Placeable(val height: Int) {
    var x = 0
        private set
    var y = 0
        private set

    class PlacementScope(override val density: Float) : Density {
        fun Placeable.placeRelative(x: Int, y: Int) {
            this.x = x
            this.y = y
        }
    }
}
