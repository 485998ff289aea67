/*
 * The app developer settings node, as the assisted node factories build it: it keeps its build
 * context, its plugins and the dependencies it is handed; and the app developer settings
 * presenter, as the node factories hand it on.
 */
package io.element.android.features.preferences.impl.developer.appsettings

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.preferences.impl.developer.NoopExtraDeveloperOptionsRenderer

class AppDeveloperSettingsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenter: AppDeveloperSettingsPresenter,
    val noopExtraDeveloperOptionsRenderer: NoopExtraDeveloperOptionsRenderer,
) : Node(buildContext, plugins)

class AppDeveloperSettingsPresenter(vararg val dependencies: Any?)
