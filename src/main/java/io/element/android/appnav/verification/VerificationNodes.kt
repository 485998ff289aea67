/*
 * The nodes that verify another session of the account, outgoing and incoming.
 */
package io.element.android.appnav.verification

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

class OtherSessionVerificationNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) :
    Node(buildContext, plugins)

class OtherSessionIncomingVerificationNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) :
    Node(buildContext, plugins)
