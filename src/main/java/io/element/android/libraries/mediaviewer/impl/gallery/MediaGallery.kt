/*
 * The media gallery: its two modes, its state, a page of one mode, and the indicator that loads
 * more.
 */
package io.element.android.libraries.mediaviewer.impl.gallery

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cc.plotina.x.R
import io.element.android.libraries.designsystem.theme.components.TextButton
import io.element.android.libraries.mediaviewer.api.MediaInfo
import io.element.android.libraries.mediaviewer.impl.model.MediaItem

enum class MediaGalleryMode { Images, Files }

data class MediaGalleryState(val imageItems: List<MediaInfo>, val fileItems: List<MediaInfo>)

object MediaGalleryViewKt {
    /** Shows that more is loading, and tells [onVisible] once for each [item] it is shown with. */
    @Suppress("UNUSED_PARAMETER")
    fun LoadingMoreIndicator(
        item: MediaItem.LoadingIndicator,
        onVisible: (MediaItem.LoadingIndicator) -> Unit,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        Text(stringResource(R.string.common_loading))
        if (composer.changed(item)) onVisible(item)
    }

    @Suppress("UNUSED_PARAMETER")
    fun MediaGalleryPage(
        mode: MediaGalleryMode,
        state: MediaGalleryState,
        onOpenMediaInfo: (MediaInfo) -> Unit,
        composer: Composer,
        changed: Int,
    ) = when (mode) {
        MediaGalleryMode.Images -> state.imageItems
        MediaGalleryMode.Files -> state.fileItems
    }.forEach { TextButton(it.filename) { onOpenMediaInfo(it) } }
}
