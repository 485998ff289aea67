/*
 * The bug report flow: its node, its entry point with the entry point's factory, and the assisted
 * factory that creates the node.
 */
package io.element.android.features.rageshake.impl.bugreport

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.MergedFactory

class BugReportFlowNode(buildContext: BuildContext, plugins: List<Plugin>, val entryPoint: DefaultBugReportEntryPoint) :
    Node(buildContext, plugins)

class DefaultBugReportEntryPoint(vararg val dependencies: Any?) {
    class MetroFactory : MergedFactory(0) {
        override fun invoke(): Any = DefaultBugReportEntryPoint()
    }
}

class BugReportFlowNodeAssistedFactory {
    class Impl(@JvmField val entryPoint: DefaultBugReportEntryPoint) : AssistedNodeFactory<BugReportFlowNode> {
        override fun create(buildContext: BuildContext, plugins: List<Plugin>) = BugReportFlowNode(buildContext, plugins, entryPoint)
    }
}
