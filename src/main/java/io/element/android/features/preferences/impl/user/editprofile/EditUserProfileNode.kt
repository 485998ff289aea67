/*
 * The edit user profile node, as the assisted node factories build it: it keeps its build context,
 * its plugins and the dependencies it is handed; the assisted factory of the edit user profile
 * presenter, as the graph implements it.
 */
package io.element.android.features.preferences.impl.user.editprofile

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

class EditUserProfileNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: EditUserProfilePresenter.Factory.Impl,
) : Node(buildContext, plugins)

class EditUserProfilePresenter {
    interface Factory {
        class Impl : Factory
    }
}
