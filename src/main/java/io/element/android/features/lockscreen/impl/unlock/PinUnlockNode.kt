/*
 * The pin unlock node, as the assisted node factories build it: it keeps its build context, its
 * plugins and the dependencies it is handed; the holder (MetroFactory) of the pin unlock node,
 * whose providers the node factories read; the assisted factory of the pin unlock presenter, as
 * the graph implements it.
 */
package io.element.android.features.lockscreen.impl.unlock

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider

class PinUnlockNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: PinUnlockPresenter.Factory.Impl,
) : Node(buildContext, plugins) {
    /** The providers the node factories read this node's dependencies from. */
    class MetroFactory(
        @JvmField val presenterFactory: Provider<*>,
    )
}

class PinUnlockPresenter {
    interface Factory {
        class Impl(@JvmField val delegateFactory: Any) : Factory
    }
}
