/*
 * Stand-in for Compose UI's density, whole-pixel sizes and layout direction
 * (androidx.compose.ui.unit).
 */
package androidx.compose.ui.unit

import kotlin.math.roundToInt

/** How many pixels a dp is. */
interface Density {
    val density: Float

    fun Dp.toPx(): Float = value * density

    fun Dp.roundToPx(): Int = toPx().roundToInt()
}

data class IntSize(val width: Int, val height: Int)

enum class LayoutDirection { Ltr, Rtl }
