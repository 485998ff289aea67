/*
 * The incoming verification node, as the assisted node factories build it: it keeps its build
 * context, its plugins and the dependencies it is handed; the assisted factory of the incoming
 * verification presenter, as the graph implements it.
 */
package io.element.android.features.verifysession.impl.incoming

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

class IncomingVerificationNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: IncomingVerificationPresenter.Factory.Impl,
) : Node(buildContext, plugins)

class IncomingVerificationPresenter {
    interface Factory {
        class Impl : Factory
    }
}
