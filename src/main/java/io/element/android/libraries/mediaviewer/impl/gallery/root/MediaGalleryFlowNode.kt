/*
 * The media gallery flow's factory: it holds the providers the notification media repository is
 * built from.
 */
package io.element.android.libraries.mediaviewer.impl.gallery.root

import dev.zacsweers.metro.Provider

class MediaGalleryFlowNode {
    class MetroFactory(vararg providers: Provider<*>) {
        @JvmField val providers = providers.toList()
    }
}
