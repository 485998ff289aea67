/*
 * Stand-in for a compiled lambda class name (okhttp3.internal.http2) that compiled code builds a
 * tab's click by: it moves the pager to the tab's page in the given scope (the only id used is 2).
 */
package okhttp3.internal.http2

import androidx.compose.foundation.pager.DefaultPagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("ClassName", "UNUSED_PARAMETER")
class `Http2Connection$$ExternalSyntheticLambda2`(
    private val page: Int,
    classId: Int,
    private val scope: CoroutineScope,
    private val pagerState: DefaultPagerState,
) : () -> Unit {
    override fun invoke() {
        scope.launch { pagerState.animateScrollToPage(page) }
    }
}
