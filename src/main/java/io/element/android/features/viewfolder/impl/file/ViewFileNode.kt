/*
 * The view file node, as the assisted node factories build it: it keeps its build context, its
 * plugins and the dependencies it is handed; the assisted factory of the view file presenter, as
 * the graph implements it.
 */
package io.element.android.features.viewfolder.impl.file

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

class ViewFileNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: ViewFilePresenter.Factory.Impl,
) : Node(buildContext, plugins)

class ViewFilePresenter {
    interface Factory {
        class Impl(@JvmField val delegateFactory: Any) : Factory
    }
}
