/*
 * The share node, as the assisted node factories build it: it keeps its build context, its plugins
 * and the dependencies it is handed; the holder (MetroFactory) of the share node, whose providers
 * the node factories read; the assisted factory of the share presenter, as the graph implements
 * it.
 */
package io.element.android.features.share.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint

class ShareNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: SharePresenter.Factory.Impl,
    val roomSelectEntryPoint: DefaultRoomSelectEntryPoint,
) : Node(buildContext, plugins) {
    /** The providers the node factories read this node's dependencies from. */
    class MetroFactory(
        @JvmField val presenterFactory: Provider<*>,
        @JvmField val roomSelectEntryPoint: Provider<*>,
    )
}

class SharePresenter(vararg val dependencies: Any?) {
    interface Factory {
        class Impl(@JvmField val delegateFactory: Any) : Factory
    }
}
