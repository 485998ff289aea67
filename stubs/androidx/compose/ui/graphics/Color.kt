/*
 * Stand-in for Compose UI's graphics (androidx.compose.ui.graphics): a colour as its ARGB value,
 * and the shape a surface is cut to.
 */
package androidx.compose.ui.graphics

@JvmInline
value class Color(val value: Long) {
    companion object {
        val Black = Color(0xFF000000)
        /** As compiled code reads it: the colour's value. */
        val Transparent: Long = 0L
    }
}

interface Shape
