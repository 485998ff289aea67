/*
 * The threads list node, as the assisted node factories build it: it keeps its build context, its
 * plugins and the dependencies it is handed.
 */
package io.element.android.features.messages.impl.threads.list

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.login.impl.login.LoginModePresenter

class ThreadsListNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val loginModePresenter: LoginModePresenter,
) : Node(buildContext, plugins)
