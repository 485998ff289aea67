/*
 * The create poll node, as the assisted node factories build it: it keeps its build context, its
 * plugins and the dependencies it is handed; the assisted factory of the create poll presenter, as
 * the graph implements it.
 */
package io.element.android.features.poll.impl.create

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.services.analytics.api.AnalyticsService

class CreatePollNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: CreatePollPresenter.Factory.Impl,
    val analyticsService: AnalyticsService,
) : Node(buildContext, plugins)

class CreatePollPresenter {
    interface Factory {
        class Impl : Factory
    }
}
