/*
 * The edit default notification setting node, as the assisted node factories build it: it keeps
 * its build context, its plugins and the dependencies it is handed; the assisted factory of the
 * edit default notification setting presenter, as the graph implements it.
 */
package io.element.android.features.preferences.impl.notifications.edit

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

class EditDefaultNotificationSettingNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: EditDefaultNotificationSettingPresenter.Factory.Impl,
) : Node(buildContext, plugins)

class EditDefaultNotificationSettingPresenter {
    interface Factory {
        class Impl : Factory
    }
}
