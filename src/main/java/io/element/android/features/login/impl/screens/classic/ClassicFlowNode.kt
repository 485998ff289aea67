/*
 * The classic flow node, as the assisted node factories build it: it keeps its build context, its
 * plugins and the dependencies it is handed.
 */
package io.element.android.features.login.impl.screens.classic

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.logout.impl.DefaultLogoutUseCase

class ClassicFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val logoutUseCase: DefaultLogoutUseCase,
) : Node(buildContext, plugins)
