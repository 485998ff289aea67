/*
 * Stand-in for Compose's pager state (androidx.compose.foundation.pager): the page shown, which
 * composes again what read it when it moves.
 */
package androidx.compose.foundation.pager

import androidx.compose.runtime.mutableStateOf

class DefaultPagerState(currentPage: Int) {
    private val page = mutableStateOf(currentPage)

    val currentPage: Int get() = page.value

    /** Moves to [page] at once: nothing is animated. */
    suspend fun animateScrollToPage(page: Int) {
        this.page.value = page
    }
}
