/*
 * The secure backup enter recovery key node, as the assisted node factories build it: it keeps its
 * build context, its plugins and the dependencies it is handed.
 */
package io.element.android.features.securebackup.impl.enter

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.space.impl.leave.LeaveSpacePresenter

class SecureBackupEnterRecoveryKeyNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val leaveSpacePresenter: LeaveSpacePresenter,
) : Node(buildContext, plugins)
