/*
 * Three app navigation nodes and their holders, whose providers the node factories read these and
 * other nodes' dependencies from.
 */
package io.element.android.appnav

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider

class LoggedInAppScopeFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) :
    Node(buildContext, plugins) {
    /** The providers the node factories read a node's dependencies from. */
    class MetroFactory(
        @JvmField val sessionGraphFactory: Provider<*>,
        @JvmField val imageLoaderHolder: Provider<*>,
    ) {
        /** The third provider of the other-session verification node's form. */
        @JvmField var entryPoint: Provider<*>? = null

        constructor(sessionGraphFactory: Provider<*>, sessionCache: Provider<*>, entryPoint: Provider<*>) :
            this(sessionGraphFactory, sessionCache) {
            this.entryPoint = entryPoint
        }
    }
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

class NotLoggedInFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) :
    Node(buildContext, plugins) {
    /** The providers the node factories read a node's dependencies from. */
    class MetroFactory(
        @JvmField val imageLoaderHolder: Provider<*>,
        @JvmField val analyticsColdStartWatcher: Provider<*>,
        @JvmField val featureFlagService: Provider<*>,
        @JvmField val announcementService: Provider<*>,
    ) {
        /** The first provider of the node's own form. */
        @JvmField var loginEntryPoint: Provider<*>? = null

        constructor(
            loginEntryPoint: Provider<*>, imageLoaderHolder: Provider<*>, analyticsColdStartWatcher: Provider<*>,
            featureFlagService: Provider<*>, announcementService: Provider<*>,
        ) : this(imageLoaderHolder, analyticsColdStartWatcher, featureFlagService, announcementService) {
            this.loginEntryPoint = loginEntryPoint
        }
    }
}
