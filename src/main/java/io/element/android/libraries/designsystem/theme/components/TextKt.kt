/*
 * The design system's top app bar as compiled code calls it: a title given as text or as a
 * composable, an optional navigation icon and optional actions.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object TextKt {
    fun TopAppBar(
        title: String,
        modifier: Modifier?,
        navigationIcon: ((Composer, Int) -> Any?)?,
        actions: ((RowScope, Composer, Int) -> Any?)?,
        windowInsets: Any?,
        colors: TopAppBarColors?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = TopAppBar({ _: Composer, _: Int -> Text(title) }, modifier, navigationIcon, actions, windowInsets, colors, composer, changed, defaults)

    @Suppress("UNUSED_PARAMETER")
    fun TopAppBar(
        title: (Composer, Int) -> Any?,
        modifier: Modifier?,
        navigationIcon: ((Composer, Int) -> Any?)?,
        actions: ((RowScope, Composer, Int) -> Any?)?,
        windowInsets: Any?,
        colors: TopAppBarColors?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = androidx.compose.material3.TopAppBar(
        { title(composer, 0) },
        { navigationIcon?.invoke(composer, 0) },
        { actions?.invoke(this, composer, 0) },
    )
}
