/*
 * The room details edit node, as the assisted node factories build it: it keeps its build context,
 * its plugins and the dependencies it is handed; the merged Metro factory type of the room details
 * edit presenter, as the node factories cast to it.
 */
package io.element.android.features.roomdetailsedit.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import dev.zacsweers.metro.internal.Factory
import io.element.android.services.analytics.api.AnalyticsService

class RoomDetailsEditNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenter: RoomDetailsEditPresenter,
    val analyticsService: AnalyticsService,
) : Node(buildContext, plugins)

class RoomDetailsEditPresenter {
    interface MetroFactory : Factory<Any?>
}
