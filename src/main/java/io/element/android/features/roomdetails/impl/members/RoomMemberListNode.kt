/*
 * The room member list node, as the assisted node factories build it: it keeps its build context,
 * its plugins and the dependencies it is handed.
 */
package io.element.android.features.roomdetails.impl.members

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer
import io.element.android.features.share.impl.SharePresenter
import io.element.android.services.analytics.api.AnalyticsService

class RoomMemberListNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val sharePresenter: SharePresenter,
    val analyticsService: AnalyticsService,
    val roomMemberModerationRenderer: DefaultRoomMemberModerationRenderer,
) : Node(buildContext, plugins)
