/*
 * The room flow's factory: it holds the providers that the room selection presenter and the
 * database vacuum worker are built from.
 */
package io.element.android.appnav.room

import dev.zacsweers.metro.Provider

class RoomFlowNode {
    class MetroFactory(vararg providers: Provider<*>) {
        @JvmField val providers = providers.toList()
    }
}
