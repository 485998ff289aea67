/*
 * The room invite members node, as the assisted node factories build it: it keeps its build
 * context, its plugins and the dependencies it is handed.
 */
package io.element.android.features.roomdetails.impl.invite

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter
import io.element.android.features.invitepeople.impl.DefaultInvitePeopleRenderer
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.services.analytics.api.AnalyticsService

class RoomInviteMembersNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val analyticsService: AnalyticsService,
    val invitePeopleRenderer: DefaultInvitePeopleRenderer,
    val joinedRustRoom: JoinedRustRoom,
    val defaultInvitePeoplePresenterFactory: DefaultInvitePeoplePresenter.Factory.Impl,
) : Node(buildContext, plugins)
