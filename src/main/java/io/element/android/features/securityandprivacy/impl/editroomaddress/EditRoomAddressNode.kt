/*
 * The edit room address node, as the assisted node factories build it: it keeps its build context,
 * its plugins and the dependencies it is handed; the assisted factory of the edit room address
 * presenter, as the graph implements it.
 */
package io.element.android.features.securityandprivacy.impl.editroomaddress

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

class EditRoomAddressNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: EditRoomAddressPresenter.Factory.Impl,
) : Node(buildContext, plugins)

class EditRoomAddressPresenter {
    interface Factory {
        class Impl : Factory
    }
}
