/*
 * The room selection entry point, and the room selection node's holder whose provider the node
 * factories read other nodes' dependencies from.
 */
package io.element.android.libraries.roomselect.impl

import dev.zacsweers.metro.Provider

class DefaultRoomSelectEntryPoint

class RoomSelectNode {
    /** The providers the node factories read a node's dependencies from. */
    class MetroFactory(
        @JvmField val presenterFactory: Provider<*>,
    )
}
