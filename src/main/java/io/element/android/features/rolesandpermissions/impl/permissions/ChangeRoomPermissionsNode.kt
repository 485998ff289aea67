/*
 * The change room permissions node, as the assisted node factories build it: it keeps its build
 * context, its plugins and the dependencies it is handed.
 */
package io.element.android.features.rolesandpermissions.impl.permissions

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.share.impl.SharePresenter

class ChangeRoomPermissionsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val sharePresenter: SharePresenter,
) : Node(buildContext, plugins)
