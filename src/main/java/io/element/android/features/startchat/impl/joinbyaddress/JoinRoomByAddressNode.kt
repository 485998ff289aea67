/*
 * The join room by address node, as the assisted node factories build it: it keeps its build
 * context, its plugins and the dependencies it is handed; the assisted factory of the join room by
 * address presenter, as the graph implements it.
 */
package io.element.android.features.startchat.impl.joinbyaddress

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

class JoinRoomByAddressNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: JoinRoomByAddressPresenter.Factory.Impl,
) : Node(buildContext, plugins)

class JoinRoomByAddressPresenter {
    interface Factory {
        class Impl : Factory
    }
}
