/*
 * The outgoing verification node, as the assisted node factories build it: it keeps its build
 * context, its plugins and the dependencies it is handed; the assisted factory of the outgoing
 * verification presenter, as the graph implements it.
 */
package io.element.android.features.verifysession.impl.outgoing

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

class OutgoingVerificationNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: OutgoingVerificationPresenter.Factory.Impl,
) : Node(buildContext, plugins)

class OutgoingVerificationPresenter {
    interface Factory {
        class Impl : Factory
    }
}
