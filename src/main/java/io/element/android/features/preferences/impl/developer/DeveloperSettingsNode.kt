/*
 * The developer settings node, as the assisted node factories build it: it keeps its build
 * context, its plugins and the dependencies it is handed; the assisted factory of the developer
 * settings presenter, as the graph implements it.
 */
package io.element.android.features.preferences.impl.developer

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

class DeveloperSettingsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: DeveloperSettingsPresenter.Factory.Impl,
    val noopExtraDeveloperOptionsRenderer: NoopExtraDeveloperOptionsRenderer,
) : Node(buildContext, plugins)

class DeveloperSettingsPresenter {
    interface Factory {
        class Impl : Factory
    }
}
