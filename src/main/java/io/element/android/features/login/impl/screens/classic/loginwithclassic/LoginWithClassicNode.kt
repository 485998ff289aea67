/*
 * The login with classic node, as the assisted node factories build it: it keeps its build
 * context, its plugins and the dependencies it is handed; the assisted factory of the login with
 * classic presenter, as the graph implements it.
 */
package io.element.android.features.login.impl.screens.classic.loginwithclassic

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

class LoginWithClassicNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: LoginWithClassicPresenter.Factory.Impl,
) : Node(buildContext, plugins)

class LoginWithClassicPresenter {
    interface Factory {
        class Impl(@JvmField val delegateFactory: Any) : Factory
    }
}
