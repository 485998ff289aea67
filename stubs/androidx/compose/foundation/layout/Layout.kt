/*
 * Stand-in for Compose's layouts (androidx.compose.foundation.layout): a column or a row runs its
 * content in order; nothing is measured, so arrangements and sizes carry nothing on.
 */
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object Arrangement {
    interface Horizontal

    interface Vertical

    interface HorizontalOrVertical : Horizontal, Vertical

    @Suppress("UNUSED_PARAMETER")
    fun spacedBy(space: Dp): HorizontalOrVertical = object : HorizontalOrVertical {}
}

interface ColumnScope {
    /**
     * Compose's align adds an alignment to the modifier, but this stub returns the same modifier,
     * so the alignment is dropped.
     */
    @Suppress("UNUSED_PARAMETER")
    fun Modifier.align(alignment: Alignment.Horizontal): Modifier = this
}

interface RowScope

private object ColumnScopeInstance : ColumnScope

internal object RowScopeInstance : RowScope

@Suppress("UNUSED_PARAMETER")
@Composable
fun Column(
    modifier: Modifier,
    verticalArrangement: Arrangement.Vertical,
    horizontalAlignment: Alignment.Horizontal,
    content: @Composable ColumnScope.() -> Unit,
) = ColumnScopeInstance.content()

@Suppress("UNUSED_PARAMETER")
@Composable
fun Row(
    modifier: Modifier,
    horizontalArrangement: Arrangement.Horizontal,
    content: @Composable RowScope.() -> Unit,
) = RowScopeInstance.content()

@Suppress("UNUSED_PARAMETER")
fun Modifier.padding(all: Dp): Modifier = this

@Suppress("UNUSED_PARAMETER")
fun Modifier.sizeIn(minWidth: Dp, maxWidth: Dp): Modifier = this
