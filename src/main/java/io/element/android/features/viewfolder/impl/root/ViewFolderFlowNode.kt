/*
 * The flow node of the folder viewer, its factory, and the assisted factory that creates it.
 */
package io.element.android.features.viewfolder.impl.root

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedNodeFactory

class ViewFolderFlowNode(buildContext: BuildContext, plugins: List<Plugin>) : Node(buildContext, plugins) {
    class MetroFactory
}

class ViewFolderFlowNodeAssistedFactory {
    class Impl(@JvmField val delegateFactory: ViewFolderFlowNode.MetroFactory) : AssistedNodeFactory<ViewFolderFlowNode> {
        override fun create(buildContext: BuildContext, plugins: List<Plugin>) = ViewFolderFlowNode(buildContext, plugins)
    }
}
