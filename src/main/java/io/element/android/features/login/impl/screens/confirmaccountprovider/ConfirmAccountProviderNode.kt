/*
 * The confirm account provider node, as the assisted node factories build it: it keeps its build
 * context, its plugins and the dependencies it is handed; the assisted factory of the confirm
 * account provider presenter, as the graph implements it.
 */
package io.element.android.features.login.impl.screens.confirmaccountprovider

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

class ConfirmAccountProviderNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: ConfirmAccountProviderPresenter.Factory.Impl,
) : Node(buildContext, plugins)

class ConfirmAccountProviderPresenter {
    interface Factory {
        class Impl(@JvmField val delegateFactory: Any) : Factory
    }
}
