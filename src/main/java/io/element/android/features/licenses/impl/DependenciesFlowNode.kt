/*
 * The dependency licenses flow's node, and its Metro factory, as the preferences flow node is
 * handed one.
 */
package io.element.android.features.licenses.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

class DependenciesFlowNode(buildContext: BuildContext, plugins: List<Plugin>) : Node(buildContext, plugins) {
    /** Built bare and handed to the preferences flow node. */
    class MetroFactory
}
