/*
 * The share location node, as the assisted node factories build it: it keeps its build context,
 * its plugins and the dependencies it is handed; the assisted factory of the share location
 * presenter, as the graph implements it.
 */
package io.element.android.features.location.impl.share

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.services.analytics.api.AnalyticsService

class ShareLocationNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: ShareLocationPresenter.Factory.Impl,
    val analyticsService: AnalyticsService,
) : Node(buildContext, plugins)

class ShareLocationPresenter {
    interface Factory {
        class Impl : Factory
    }
}
