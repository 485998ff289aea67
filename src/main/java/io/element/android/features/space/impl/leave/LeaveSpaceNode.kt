/*
 * The leave space node, as the assisted node factories build it: it keeps its build context, its
 * plugins and the dependencies it is handed.
 */
package io.element.android.features.space.impl.leave

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.libraries.matrix.api.MatrixClient
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom

class LeaveSpaceNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val matrixClient: MatrixClient,
    val joinedRustRoom: JoinedRustRoom,
    val presenterFactory: LeaveSpacePresenter.Factory.Impl,
) : Node(buildContext, plugins)
