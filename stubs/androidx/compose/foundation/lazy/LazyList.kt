/*
 * Stand-in for Compose's lazy lists (androidx.compose.foundation.lazy): nothing is lazy, every
 * item is composed in order.
 */
package androidx.compose.foundation.lazy

import androidx.compose.runtime.Composable

interface LazyListScope {
    fun items(count: Int, itemContent: @Composable (index: Int) -> Unit)
}

/** Where a list is scrolled to; nothing scrolls here, so it holds nothing. */
class LazyListState

private object LazyListScopeInstance : LazyListScope {
    override fun items(count: Int, itemContent: @Composable (index: Int) -> Unit) = repeat(count) { itemContent(it) }
}

@Suppress("UNUSED_PARAMETER")
@Composable
fun LazyColumn(state: LazyListState?, content: LazyListScope.() -> Unit) = LazyListScopeInstance.content()
