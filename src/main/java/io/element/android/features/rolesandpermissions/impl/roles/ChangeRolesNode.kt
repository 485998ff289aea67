/*
 * The change roles and change room member roles root nodes, as the assisted node factories build
 * them: each keeps its build context, its plugins and the dependencies it is handed; the assisted
 * factory of the change roles presenter, as the graph implements it.
 */
package io.element.android.features.rolesandpermissions.impl.roles

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.x.di.DefaultRoomGraphFactory

class ChangeRolesNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: ChangeRolesPresenter.Factory.Impl,
) : Node(buildContext, plugins)

class ChangeRoomMemberRolesRootNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val roomGraphFactory: DefaultRoomGraphFactory,
) : Node(buildContext, plugins)

class ChangeRolesPresenter {
    interface Factory {
        class Impl : Factory
    }
}
