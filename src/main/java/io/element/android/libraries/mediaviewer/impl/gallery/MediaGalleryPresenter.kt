/*
 * The media gallery presenter's holder, whose providers the node factories read another node's
 * dependencies from.
 */
package io.element.android.libraries.mediaviewer.impl.gallery

import dev.zacsweers.metro.Provider

class MediaGalleryPresenter {
    /** The providers the node factories read a node's dependencies from. */
    class MetroFactory(
        @JvmField val room: Provider<*>,
        @JvmField val mediaGalleryDataSource: Provider<*>,
        @JvmField val localMediaFactory: Provider<*>,
        @JvmField val mediaLoader: Provider<*>,
        @JvmField val localMediaActions: Provider<*>,
        @JvmField val snackbarDispatcher: Provider<*>,
        @JvmField val contentScannerService: Provider<*>,
    )
}
