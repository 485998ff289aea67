/*
 * Stand-in for Material 3's icon button and the compiled form of its text button
 * (androidx.compose.material3): a button is recorded by what its content shows.
 */
package androidx.compose.material3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

@Composable
fun IconButton(onClick: () -> Unit, content: @Composable () -> Unit) = currentComposer.button(onClick, content)

/** The compiled form: the slots past the modifier keep their defaults, and content is handed the composer. */
@Suppress("UNUSED_PARAMETER")
@Composable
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
) = TextButton({ onClick?.invoke() }) { content(this, composer, 0) }
