/*
 * The add room to space node, as the assisted node factories build it: it keeps its build context,
 * its plugins and the dependencies it is handed; and the add room to space presenter, as the node
 * factories hand it on.
 */
package io.element.android.features.space.impl.addroom

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

class AddRoomToSpaceNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenter: AddRoomToSpacePresenter,
) : Node(buildContext, plugins)

class AddRoomToSpacePresenter
