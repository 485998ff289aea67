/*
 * The analytics settings node, as the assisted node factories build it: it keeps its build
 * context, its plugins and the dependencies it is handed; and the analytics settings presenter, as
 * the node factories hand it on.
 */
package io.element.android.features.preferences.impl.analytics

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

class AnalyticsSettingsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenter: AnalyticsSettingsPresenter,
) : Node(buildContext, plugins)

class AnalyticsSettingsPresenter(vararg val dependencies: Any?)
