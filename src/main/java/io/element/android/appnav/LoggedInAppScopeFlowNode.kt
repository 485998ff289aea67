/*
 * The holders of three app navigation nodes, whose providers the node factories read other nodes'
 * dependencies from.
 */
package io.element.android.appnav

import dev.zacsweers.metro.Provider

class LoggedInAppScopeFlowNode {
    /** The providers the node factories read a node's dependencies from. */
    class MetroFactory(
        @JvmField val sessionGraphFactory: Provider<*>,
        @JvmField val imageLoaderHolder: Provider<*>,
    )
}

class LoggedInEventProcessor {
    /** The providers the node factories read a node's dependencies from. */
    class MetroFactory(
        @JvmField val roomMembershipObserver: Provider<*>,
        @JvmField val sessionId: Provider<*>,
        @JvmField val syncService: Provider<*>,
        @JvmField val notificationCleaner: Provider<*>,
        @JvmField val dispatchers: Provider<*>,
    )
}

class NotLoggedInFlowNode {
    /** The providers the node factories read a node's dependencies from. */
    class MetroFactory(
        @JvmField val imageLoaderHolder: Provider<*>,
        @JvmField val analyticsColdStartWatcher: Provider<*>,
        @JvmField val featureFlagService: Provider<*>,
        @JvmField val announcementService: Provider<*>,
    )
}
