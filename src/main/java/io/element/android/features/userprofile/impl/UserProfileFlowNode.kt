/*
 * The user profile flow node, as the assisted node factories build it: it keeps its build context,
 * its plugins and the dependencies it is handed.
 */
package io.element.android.features.userprofile.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint

class UserProfileFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val elementCallEntryPoint: DefaultElementCallEntryPoint,
    val userId: String,
    val mediaViewerEntryPoint: DefaultMediaViewerEntryPoint,
    val outgoingVerificationEntryPoint: DefaultOutgoingVerificationEntryPoint,
) : Node(buildContext, plugins)
