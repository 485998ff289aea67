/*
 * The app graph's implementation type, as the logout node factory casts to it, and the room graph
 * factory.
 */
package io.element.android.x.di

interface AppGraph {
    /** The app graph, as the QR code login flow node is handed it. */
    class Impl
}

class DefaultRoomGraphFactory
