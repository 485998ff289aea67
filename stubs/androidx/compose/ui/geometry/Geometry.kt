/*
 * Stand-in for Compose UI's geometry (androidx.compose.ui.geometry): a size and a point in pixels.
 */
package androidx.compose.ui.geometry

data class Size(val width: Float, val height: Float)

data class Offset(val x: Float, val y: Float)
