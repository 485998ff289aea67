/*
 * The poll history flow and poll history nodes, as the assisted node factories build them: each
 * keeps its build context, its plugins and the dependencies it is handed; and the default poll
 * history entry point, as the node factories hand it on.
 */
package io.element.android.features.poll.impl.history

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.poll.impl.create.DefaultCreatePollEntryPoint
import io.element.android.features.share.impl.SharePresenter

class PollHistoryFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val createPollEntryPoint: DefaultCreatePollEntryPoint,
) : Node(buildContext, plugins)

class PollHistoryNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val sharePresenter: SharePresenter,
) : Node(buildContext, plugins)

class DefaultPollHistoryEntryPoint
