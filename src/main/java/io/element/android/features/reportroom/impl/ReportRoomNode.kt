/*
 * The report room node, as the assisted node factories build it: it keeps its build context, its
 * plugins and the dependencies it is handed; the holder (MetroFactory) of the report room node,
 * whose providers the node factories read; the assisted factory of the report room presenter, as
 * the graph implements it; and the default report room, as the node factories hand it on.
 */
package io.element.android.features.reportroom.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider

class ReportRoomNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: ReportRoomPresenter.Factory.Impl,
) : Node(buildContext, plugins) {
    /** The providers the node factories read this node's dependencies from. */
    class MetroFactory(
        @JvmField val presenterFactory: Provider<*>,
    )
}

class ReportRoomPresenter {
    interface Factory {
        class Impl : Factory
    }
}

class DefaultReportRoom
