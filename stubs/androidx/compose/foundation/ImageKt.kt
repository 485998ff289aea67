/*
 * Stand-in for Compose's clickable modifier (androidx.compose.foundation), under the name that
 * compiled code calls it by (ImageKt): a leaf element given it can be pressed.
 */
package androidx.compose.foundation

import androidx.compose.ui.Modifier

/** A modifier that makes the element it is given to call [onClick] when pressed. */
internal class Clickable(val onClick: () -> Unit) : Modifier

object ImageKt {
    @Suppress("UNUSED_PARAMETER", "FunctionName")
    fun `clickable_oSLSa3U$default`(
        modifier: Modifier,
        enabled: Boolean,
        onClickLabel: String?,
        role: Any?,
        onClick: Function0<*>?,
        defaults: Int,
    ): Modifier = Clickable { onClick?.invoke() }
}
