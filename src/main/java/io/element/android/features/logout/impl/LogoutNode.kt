/*
 * The logout node, as the assisted node factories build it: it keeps its build context, its
 * plugins and the dependencies it is handed.
 */
package io.element.android.features.logout.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.appnav.root.RootPresenter

class LogoutNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val rootPresenter: RootPresenter,
) : Node(buildContext, plugins)
