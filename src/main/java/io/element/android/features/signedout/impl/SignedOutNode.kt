/*
 * The signed out node, as the assisted node factories build it: it keeps its build context, its
 * plugins and the dependencies it is handed; the holder (MetroFactory) of the signed out node,
 * whose providers the node factories read; the assisted factory of the signed out presenter, as
 * the graph implements it.
 */
package io.element.android.features.signedout.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider

class SignedOutNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: SignedOutPresenter.Factory.Impl,
) : Node(buildContext, plugins) {
    /** The providers the node factories read this node's dependencies from. */
    class MetroFactory(
        @JvmField val presenterFactory: Provider<*>,
    )
}

class SignedOutPresenter {
    interface Factory {
        class Impl(@JvmField val delegateFactory: Any) : Factory
    }
}
