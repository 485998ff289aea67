/*
 * The room member details node, as the assisted node factories build it: it keeps its build
 * context, its plugins and the dependencies it is handed.
 */
package io.element.android.features.roomdetails.impl.members.details

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.roomdetails.impl.di.`RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1`
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkBuilder
import io.element.android.services.analytics.api.AnalyticsService

class RoomMemberDetailsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val analyticsService: AnalyticsService,
    val permalinkBuilder: DefaultPermalinkBuilder,
    val presenterFactory: `RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1`,
) : Node(buildContext, plugins)
