/*
 * The root node of the login with the classic app.
 */
package io.element.android.features.login.impl.screens.classic.root

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

class RootNode(buildContext: BuildContext, plugins: List<Plugin>, val dependency: Any) : Node(buildContext, plugins)
