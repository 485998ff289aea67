/*
 * The notification settings node, as the assisted node factories build it: it keeps its build
 * context, its plugins and the dependencies it is handed; the merged Metro factory type of the
 * notification settings presenter, as the node factories cast to it.
 */
package io.element.android.features.preferences.impl.notifications

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import dev.zacsweers.metro.internal.Factory

class NotificationSettingsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenter: NotificationSettingsPresenter,
) : Node(buildContext, plugins)

class NotificationSettingsPresenter {
    interface MetroFactory : Factory<Any?>
}
