/*
 * The setup pin node, as the assisted node factories build it: it keeps its build context, its
 * plugins and the dependencies it is handed.
 */
package io.element.android.features.lockscreen.impl.setup.pin

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.appnav.root.RootPresenter

class SetupPinNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val rootPresenter: RootPresenter,
) : Node(buildContext, plugins)
