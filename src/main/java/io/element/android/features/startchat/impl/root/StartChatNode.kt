/*
 * The start chat node, as the assisted node factories build it: it keeps its build context, its
 * plugins and the dependencies it is handed.
 */
package io.element.android.features.startchat.impl.root

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.appnav.root.RootPresenter
import io.element.android.libraries.deeplink.impl.usecase.DefaultInviteFriendsUseCase
import io.element.android.services.analytics.api.AnalyticsService

class StartChatNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val rootPresenter: RootPresenter,
    val analyticsService: AnalyticsService,
    val inviteFriendsUseCase: DefaultInviteFriendsUseCase,
) : Node(buildContext, plugins)
