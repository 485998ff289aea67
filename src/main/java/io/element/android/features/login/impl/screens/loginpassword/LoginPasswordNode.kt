/*
 * The login password node, as the assisted node factories build it: it keeps its build context,
 * its plugins and the dependencies it is handed; the assisted factory of the login password
 * presenter, as the graph implements it.
 */
package io.element.android.features.login.impl.screens.loginpassword

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

class LoginPasswordNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: LoginPasswordPresenter.Factory.Impl,
) : Node(buildContext, plugins)

class LoginPasswordPresenter {
    interface Factory {
        class Impl(@JvmField val delegateFactory: Any) : Factory
    }
}
