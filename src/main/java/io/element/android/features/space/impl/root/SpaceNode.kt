/*
 * The space node, as the assisted node factories build it: it keeps its build context, its plugins
 * and the dependencies it is handed; the merged Metro factory type of the space presenter, as the
 * node factories cast to it.
 */
package io.element.android.features.space.impl.root

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import dev.zacsweers.metro.internal.Factory
import io.element.android.appnav.loggedin.LoggedInPresenter
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView
import io.element.android.libraries.matrix.api.MatrixClient
import io.element.android.libraries.matrix.api.spaces.SpaceRoomList

class SpaceNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val loggedInPresenter: LoggedInPresenter,
    val matrixClient: MatrixClient,
    val spaceRoomList: SpaceRoomList,
    val acceptDeclineInviteView: DefaultAcceptDeclineInviteView,
) : Node(buildContext, plugins)

class SpacePresenter {
    interface MetroFactory : Factory<Any?>
}
