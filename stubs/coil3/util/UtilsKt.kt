/*
 * Stand-in for a compiled class name (coil3.util.UtilsKt) that compiled code calls Compose's lazy
 * column by.
 */
package coil3.util

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Passes on only the state and content, ignoring the modifier, padding, arrangement, alignment,
 * fling, scroll and overscroll arguments, all of which Compose's LazyColumn applies.
 */
object UtilsKt {
    @Suppress("UNUSED_PARAMETER")
    fun LazyColumn(
        modifier: Modifier?,
        state: LazyListState?,
        contentPadding: Any?,
        reverseLayout: Boolean,
        verticalArrangement: Any?,
        horizontalAlignment: Any?,
        flingBehavior: Any?,
        userScrollEnabled: Boolean,
        overscrollEffect: Any?,
        content: (LazyListScope) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = LazyColumn(state, content)
}
