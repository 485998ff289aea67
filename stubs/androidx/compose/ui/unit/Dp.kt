/*
 * Stand-in for Compose UI's units (androidx.compose.ui.unit): lengths in density-independent
 * pixels.
 */
@file:JvmName("DpUnitsKt")

package androidx.compose.ui.unit

@JvmInline
value class Dp(val value: Float) {
    operator fun plus(other: Dp) = Dp(value + other.value)

    operator fun minus(other: Dp) = Dp(value - other.value)
}

val Int.dp: Dp get() = Dp(toFloat())
