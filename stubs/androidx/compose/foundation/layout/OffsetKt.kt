/*
 * Stand-in for Compose's padding modifiers (androidx.compose.foundation.layout) under the name
 * that compiled code calls them by (OffsetKt). Nothing is measured.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

object OffsetKt {
    @Suppress("UNUSED_PARAMETER", "FunctionName")
    fun `padding_qDBjuR0$default`(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int) =
        modifier
}
