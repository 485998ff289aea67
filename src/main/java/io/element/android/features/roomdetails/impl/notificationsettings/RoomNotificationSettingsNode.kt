/*
 * The room notification settings node, as the assisted node factories build it: it keeps its build
 * context, its plugins and the dependencies it is handed; the assisted factory of the room
 * notification settings presenter, as the graph implements it.
 */
package io.element.android.features.roomdetails.impl.notificationsettings

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.services.analytics.api.AnalyticsService

class RoomNotificationSettingsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: RoomNotificationSettingsPresenter.Factory.Impl,
    val analyticsService: AnalyticsService,
) : Node(buildContext, plugins)

class RoomNotificationSettingsPresenter {
    interface Factory {
        class Impl : Factory
    }
}
