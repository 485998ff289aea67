/*
 * The show location node, as the assisted node factories build it: it keeps its build context, its
 * plugins and the dependencies it is handed; the assisted factory of the show location presenter,
 * as the graph implements it.
 */
package io.element.android.features.location.impl.show

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.services.analytics.api.AnalyticsService

class ShowLocationNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: ShowLocationPresenter.Factory.Impl,
    val analyticsService: AnalyticsService,
) : Node(buildContext, plugins)

class ShowLocationPresenter {
    interface Factory {
        class Impl : Factory
    }
}
