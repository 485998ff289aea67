/*
 * The room selection: the assisted factory of its node and of the file viewer's, and the
 * assisted factories of its presenter and search data source.
 */
package io.element.android.libraries.roomselect.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.share.impl.ShareNode
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerNode

/**
 * Builds room selection nodes through one assisted factory whose Impl switches on a classId, and
 * declares the presenter and search data source factories. Impl keeps an untyped delegate and
 * casts it on each create call to the MetroFactory type that matches its classId.
 */
class RoomSelectNodeAssistedFactory {
    class Impl(@JvmField val classId: Int, @JvmField val delegateFactory: Any) : AssistedNodeFactory<Node> {
        /**
         * classId 0 casts to RoomSelectNode.MetroFactory; any other value casts to
         * ShareNode.MetroFactory and builds a FileViewerNode, so a delegate of the other type
         * throws ClassCastException.
         */
        override fun create(buildContext: BuildContext, plugins: List<Plugin>): Node = when (classId) {
            0 -> RoomSelectNode(buildContext, plugins, (delegateFactory as RoomSelectNode.MetroFactory).presenterFactory())
            else -> (delegateFactory as ShareNode.MetroFactory).let {
                FileViewerNode(buildContext, plugins, it.presenterFactory(), it.roomSelectEntryPoint())
            }
        }
    }
}

class RoomSelectPresenter {
    interface Factory {
        /**
         * The delegate is kept untyped, so nothing checks its type when Impl is built.
         */
        class Impl(@JvmField val delegateFactory: Any) : Factory
    }
}

class RoomSelectSearchDataSource {
    interface Factory {
        class Impl(@JvmField val delegateFactory: Any) : Factory
    }
}
