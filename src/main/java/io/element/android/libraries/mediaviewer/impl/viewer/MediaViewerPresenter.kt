/*
 * The media viewer presenter's factory: it holds the providers the file viewer presenter is built
 * from.
 */
package io.element.android.libraries.mediaviewer.impl.viewer

import dev.zacsweers.metro.Provider

class MediaViewerPresenter {
    class MetroFactory(vararg providers: Provider<*>) {
        @JvmField val providers = providers.toList()
    }
}
