/*
 * The user profile node, as the assisted node factories build it: it keeps its build context, its
 * plugins and the dependencies it is handed; the holder (MetroFactory) of the user profile node,
 * whose providers the node factories read.
 */
package io.element.android.features.userprofile.impl.root

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkBuilder
import io.element.android.services.analytics.api.AnalyticsService

class UserProfileNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val analyticsService: AnalyticsService,
    val permalinkBuilder: DefaultPermalinkBuilder,
    val presenterFactory: UserProfilePresenter.Factory.Impl,
) : Node(buildContext, plugins) {
    /** The providers the node factories read this node's dependencies from. */
    class MetroFactory(
        @JvmField val analyticsService: Provider<*>,
        @JvmField val permalinkBuilder: Provider<*>,
        @JvmField val presenterFactory: Provider<*>,
    )
}
