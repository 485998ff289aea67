/*
 * The assisted factory of the nodes that need no provider: the classic login's root, a license's
 * details and the QR code login's confirmation.
 */
package io.element.android.features.preferences.impl.about

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.licenses.impl.details.DependenciesDetailsNode
import io.element.android.features.login.impl.screens.classic.root.RootNode
import io.element.android.features.login.impl.screens.qrcode.confirmation.QrCodeConfirmationNode
import io.element.android.libraries.architecture.AssistedNodeFactory

class AboutNodeAssistedFactory {
    class Impl(@JvmField val classId: Int, @JvmField val delegateFactory: Any) : AssistedNodeFactory<Node> {
        override fun create(buildContext: BuildContext, plugins: List<Plugin>): Node = when (classId) {
            1 -> DependenciesDetailsNode(buildContext, plugins, delegateFactory)
            4 -> RootNode(buildContext, plugins, delegateFactory)
            else -> QrCodeConfirmationNode(buildContext, plugins, delegateFactory)
        }
    }
}
