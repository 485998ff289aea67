/*
 * Stand-in for Material 3's top app bar (androidx.compose.material3), in source form and under the
 * name that compiled code calls it by (AppBarKt): the navigation icon, the title, then the actions.
 * Its colours are taken and not kept, as nothing reads them.
 */
package androidx.compose.material3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class TopAppBarColors

object TopAppBarDefaults {
    @Suppress("UNUSED_PARAMETER", "FunctionName")
    fun topAppBarColors_5tl4gsc(
        containerColor: Long,
        scrolledContainerColor: Long,
        navigationIconContentColor: Long,
        titleContentColor: Long,
        composer: Composer,
        changed: Int,
    ) = TopAppBarColors()
}

@Composable
fun TopAppBar(
    title: @Composable () -> Unit,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
) {
    navigationIcon()
    title()
    RowScopeInstance.actions()
}

object AppBarKt {
    @Suppress("UNUSED_PARAMETER", "FunctionName")
    fun TopAppBar_gNPyAyM(
        title: (Composer, Int) -> Any?,
        modifier: Modifier?,
        navigationIcon: (Composer, Int) -> Any?,
        actions: ((RowScope, Composer, Int) -> Any?)?,
        expandedHeight: Float,
        windowInsets: Any?,
        colors: TopAppBarColors?,
        scrollBehavior: Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = TopAppBar({ title(composer, 0) }, { navigationIcon(composer, 0) }, { actions?.invoke(this, composer, 0) })
}
