/*
 * The space node, as the assisted node factories build it: it keeps its build context, its plugins
 * and the dependencies it is handed; the merged Metro factory of the space presenter.
 */
package io.element.android.features.space.impl.root

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.appnav.loggedin.LoggedInPresenter
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView
import io.element.android.libraries.architecture.MergedFactory
import io.element.android.libraries.matrix.api.MatrixClient
import io.element.android.libraries.matrix.api.spaces.SpaceRoomList
import io.element.android.libraries.push.impl.notifications.conversations.DefaultNotificationConversationService

class SpaceNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val loggedInPresenter: LoggedInPresenter,
    val matrixClient: MatrixClient,
    val spaceRoomList: SpaceRoomList,
    val acceptDeclineInviteView: DefaultAcceptDeclineInviteView,
) : Node(buildContext, plugins)

class SpacePresenter {
    /** Merged by the app's shrunk build with the notification conversation service's factory. */
    class MetroFactory(
        context: Provider<*>, intents: Provider<*>, bitmapLoader: Provider<*>, sessionCache: Provider<*>, imageLoaders: Provider<*>,
        lockScreen: Provider<*>, sessionObserver: Provider<*>, scope: Provider<*>, classId: Int,
    ) : MergedFactory(classId, context, intents, bitmapLoader, sessionCache, imageLoaders, lockScreen, sessionObserver, scope) {
        override fun invoke(): Any = DefaultNotificationConversationService(*deps())
    }
}
