/*
 * The open-source licenses screens: the list, a license's details, and the assisted factory of
 * their flow.
 */
package io.element.android.features.licenses.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedNodeFactory

class DependenciesFlowNodeAssistedFactory {
    class Impl(@JvmField val delegateFactory: DependenciesFlowNode.MetroFactory) : AssistedNodeFactory<DependenciesFlowNode> {
        override fun create(buildContext: BuildContext, plugins: List<Plugin>) = DependenciesFlowNode(buildContext, plugins)
    }
}
