/*
 * The file viewer's node and its presenter's assisted factory.
 */
package io.element.android.libraries.mediaviewer.impl.fileviewer

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

/**
 * The node passes buildContext and plugins up to Node and keeps every other value, unchecked, in
 * dependencies in the order given.
 */
class FileViewerNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) :
    Node(buildContext, plugins)

class FileViewerPresenter {
    interface Factory {
        /**
         * Impl only stores delegateFactory; Factory declares nothing.
         */
        class Impl(@JvmField val delegateFactory: Any) : Factory
    }
}
