/*
 * The room selection entry point, and the room selection node with its holder whose provider the
 * node factories read this and other nodes' dependencies from.
 */
package io.element.android.libraries.roomselect.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider

class DefaultRoomSelectEntryPoint

class RoomSelectNode(buildContext: BuildContext, plugins: List<Plugin>, val presenterFactory: Any?) :
    Node(buildContext, plugins) {
    /** The providers the node factories read a node's dependencies from. */
    class MetroFactory(
        @JvmField val presenterFactory: Provider<*>,
    )
}
