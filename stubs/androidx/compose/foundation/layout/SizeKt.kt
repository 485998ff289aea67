/*
 * Stand-in for Compose's size modifiers (androidx.compose.foundation.layout), in source form and
 * under the name that compiled code calls them by (SizeKt). Nothing is measured.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

@Suppress("UNUSED_PARAMETER")
fun Modifier.fillMaxWidth(fraction: Float): Modifier = this

object SizeKt {
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
}
