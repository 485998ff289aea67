/*
 * A media file's thumbnail. Nothing is drawn, so it shows the file's name.
 */
package io.element.android.libraries.mediaviewer.impl.viewer

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.matrix.api.media.MediaSource
import io.element.android.libraries.mediaviewer.api.MediaInfo

object MediaViewerNodeKt {
    @Suppress("UNUSED_PARAMETER")
    fun ThumbnailView(mediaSource: MediaSource, mediaInfo: MediaInfo, modifier: Modifier, composer: Composer, changed: Int) =
        Text(mediaInfo.filename)
}
