/*
 * The secure backup root node, as the assisted node factories build it: it keeps its build
 * context, its plugins and the dependencies it is handed.
 */
package io.element.android.features.securebackup.impl.root

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.appnav.root.RootPresenter

class SecureBackupRootNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val rootPresenter: RootPresenter,
) : Node(buildContext, plugins)
