/*
 * The start chat flow node, as the assisted node factories build it: it keeps its build context,
 * its plugins and the dependencies it is handed; the holder (MetroFactory) of the start chat flow
 * node, whose providers the node factories read.
 */
package io.element.android.features.startchat.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint

class StartChatFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val createRoomEntryPoint: DefaultCreateRoomEntryPoint,
) : Node(buildContext, plugins) {
    /** The providers the node factories read this node's dependencies from. */
    class MetroFactory(
        @JvmField val createRoomEntryPoint: Provider<*>,
    )
}
