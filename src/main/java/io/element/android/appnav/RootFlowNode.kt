/*
 * The root flow node, its factory holding the providers of its dependencies, and the assisted
 * factory that creates it and the other nodes of the app's first screens from a build context.
 */
package io.element.android.appnav

import coil3.disk.RealDiskCache
import coil3.memory.MemoryCacheService
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.appnav.verification.OtherSessionIncomingVerificationNode
import io.element.android.appnav.verification.OtherSessionVerificationNode
import io.element.android.features.analytics.impl.AnalyticsOptInNode
import io.element.android.features.ftue.impl.notifications.NotificationsOptInNode
import io.element.android.features.licenses.impl.list.DependencyLicensesListNode
import io.element.android.features.userprofile.impl.root.UserProfileNode
import io.element.android.libraries.roomselect.impl.RoomSelectNode
import io.element.android.libraries.architecture.AssistedNodeFactory

/**
 * Keeps its dependencies in the order the assisted factory passes them; the node itself reads none
 * of them here.
 */
class RootFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) :
    Node(buildContext, plugins) {
    /**
     * Keeps the providers in the order given, which matters because classId 0 below hands their
     * values to the node by position.
     */
    class MetroFactory(vararg providers: Provider<*>) {
        @JvmField val providers = providers.toList()
    }
}

class RootFlowNodeAssistedFactory {
    class Impl(@JvmField val classId: Int, @JvmField val delegateFactory: Any) : AssistedNodeFactory<Node> {
        /**
         * classId picks both the node to build and the type that delegateFactory is cast to, so a
         * delegate of another type makes the cast throw ClassCastException; every classId not
         * listed, 2 for example, takes the else branch.
         */
        override fun create(buildContext: BuildContext, plugins: List<Plugin>): Node = when (classId) {
            // Invokes each provider at creation time and spreads the results, so the root node
            // gets one dependency per provider, in order.
            0 -> RootFlowNode(buildContext, plugins, *(delegateFactory as RootFlowNode.MetroFactory).providers.map { it() }.toTypedArray())
            // Uses only the first two providers; entryPoint is never read here, so either
            // constructor works.
            1 -> (delegateFactory as LoggedInAppScopeFlowNode.MetroFactory).let {
                LoggedInAppScopeFlowNode(buildContext, plugins, it.sessionGraphFactory(), it.imageLoaderHolder())
            }
            // loginEntryPoint is set only by the five-provider constructor, so a factory built
            // with four providers makes the !! throw NullPointerException here.
            3 -> (delegateFactory as NotLoggedInFlowNode.MetroFactory).let {
                NotLoggedInFlowNode(
                    buildContext, plugins, it.loginEntryPoint!!(), it.imageLoaderHolder(), it.analyticsColdStartWatcher(),
                    it.featureFlagService(), it.announcementService(),
                )
            }
            8 -> (delegateFactory as UserProfileNode.MetroFactory).let {
                OtherSessionIncomingVerificationNode(buildContext, plugins, it.analyticsService(), it.permalinkBuilder(), it.presenterFactory())
            }
            // Unlike classId 1, this reads entryPoint as well, so the factory must come from the
            // three-provider constructor, or the !! throws.
            9 -> (delegateFactory as LoggedInAppScopeFlowNode.MetroFactory).let {
                OtherSessionVerificationNode(buildContext, plugins, it.sessionGraphFactory(), it.imageLoaderHolder(), it.entryPoint!!())
            }
            10 -> AnalyticsOptInNode(buildContext, plugins, ((delegateFactory as RealDiskCache.RealEditor).entry as Provider<*>)())
            16 -> NotificationsOptInNode(buildContext, plugins, (delegateFactory as RoomSelectNode.MetroFactory).presenterFactory())
            else -> DependencyLicensesListNode(buildContext, plugins, ((delegateFactory as MemoryCacheService).imageLoader as Provider<*>)())
        }
    }
}
