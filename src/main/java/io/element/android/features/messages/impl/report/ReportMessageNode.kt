/*
 * The report message node, as the assisted node factories build it: it keeps its build context,
 * its plugins and the dependencies it is handed; the assisted factory of the report message
 * presenter, as the graph implements it.
 */
package io.element.android.features.messages.impl.report

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

class ReportMessageNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: ReportMessagePresenter.Factory.Impl,
) : Node(buildContext, plugins)

class ReportMessagePresenter {
    interface Factory {
        class Impl : Factory
    }
}
