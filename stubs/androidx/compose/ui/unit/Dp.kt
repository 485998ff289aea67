/*
 * Stand-in for Compose UI's units (androidx.compose.ui.unit): lengths in density-independent
 * pixels.
 */
@file:JvmName("DpUnitsKt")

package androidx.compose.ui.unit

@JvmInline
value class Dp(val value: Float)

val Int.dp: Dp get() = Dp(toFloat())
