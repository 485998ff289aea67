/*
 * The on boarding node, as the assisted node factories build it: it keeps its build context, its
 * plugins and the dependencies it is handed; the assisted factory of the on boarding presenter, as
 * the graph implements it.
 */
package io.element.android.features.login.impl.screens.onboarding

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

class OnBoardingNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: OnBoardingPresenter.Factory.Impl,
) : Node(buildContext, plugins)

class OnBoardingPresenter {
    interface Factory {
        class Impl(@JvmField val delegateFactory: Any) : Factory
    }
}
