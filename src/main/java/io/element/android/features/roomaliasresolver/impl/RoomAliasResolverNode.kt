/*
 * The room alias resolver node, as the assisted node factories build it: it keeps its build
 * context, its plugins and the dependencies it is handed.
 */
package io.element.android.features.roomaliasresolver.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.reportroom.impl.DefaultReportRoom

class RoomAliasResolverNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val reportRoom: DefaultReportRoom,
) : Node(buildContext, plugins)
