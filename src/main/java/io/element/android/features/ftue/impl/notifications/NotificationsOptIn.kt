/*
 * The node that asks the user to allow notifications, and its presenter's assisted factory.
 */
package io.element.android.features.ftue.impl.notifications

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

class NotificationsOptInNode(buildContext: BuildContext, plugins: List<Plugin>, val presenterFactory: Any?) :
    Node(buildContext, plugins)

class NotificationsOptInPresenter {
    interface Factory {
        class Impl(@JvmField val delegateFactory: Any) : Factory
    }
}
