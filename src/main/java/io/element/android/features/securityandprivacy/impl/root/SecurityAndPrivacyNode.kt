/*
 * The security and privacy node, as the assisted node factories build it: it keeps its build
 * context, its plugins and the dependencies it is handed; the assisted factory of the security and
 * privacy presenter, as the graph implements it.
 */
package io.element.android.features.securityandprivacy.impl.root

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

class SecurityAndPrivacyNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: SecurityAndPrivacyPresenter.Factory.Impl,
) : Node(buildContext, plugins)

class SecurityAndPrivacyPresenter {
    interface Factory {
        class Impl : Factory
    }
}
