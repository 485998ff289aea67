/*
 * Stand-in for Material 3's buttons under the name that compiled code calls them by
 * (androidx.compose.material3.CardKt).
 */
package androidx.compose.material3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object CardKt {
    fun TextButton(
        onClick: Function0<*>?,
        modifier: Modifier,
        enabled: Boolean,
        shape: Any?,
        colors: Any?,
        elevation: Any?,
        content: (RowScope, Composer, Int) -> Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = androidx.compose.material3.TextButton(onClick, modifier, enabled, shape, colors, elevation, content, composer, changed, defaults)

    @Suppress("UNUSED_PARAMETER")
    fun IconButton(
        onClick: Function0<*>?,
        modifier: Modifier?,
        enabled: Boolean,
        colors: Any?,
        interactionSource: Any?,
        shape: Any?,
        content: (Composer, Int) -> Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = IconButton({ onClick?.invoke() }) { content(composer, 0) }
}
