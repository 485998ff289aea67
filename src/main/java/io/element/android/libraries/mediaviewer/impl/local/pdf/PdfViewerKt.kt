/*
 * The pages of a PDF: loading, its failure, or a line per page.
 */
package io.element.android.libraries.mediaviewer.impl.local.pdf

import android.graphics.Bitmap
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cc.plotina.x.R
import io.element.android.libraries.architecture.AsyncData

object PdfViewerKt {
    /**
     * listState is handed to LazyColumn, so the caller owns the scroll position.
     */
    @Suppress("UNUSED_PARAMETER")
    fun PdfPagesView(pages: AsyncData<List<Bitmap>>, listState: LazyListState, modifier: Modifier, composer: Composer, changed: Int) {
        // A failure without a message falls back to the generic unknown-error string.
        when (pages) {
            AsyncData.Loading -> Text(stringResource(R.string.common_loading))
            is AsyncData.Failure -> Text(pages.error.message ?: stringResource(R.string.error_unknown))
            is AsyncData.Success -> LazyColumn(listState) {
                // items gives a 0-based index, hence it + 1: with 3 bitmaps the string is
                // formatted with (1, 3), (2, 3), (3, 3), and the bitmaps themselves are never
                // drawn, only counted.
                items(pages.data.size) { Text(stringResource(R.string.screen_pdf_page, it + 1, pages.data.size)) }
            }
        }
    }
}
