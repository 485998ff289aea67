/*
 * The roles and permissions flow node, as the assisted node factories build it: it keeps its build
 * context, its plugins and the dependencies it is handed; and the default roles and permissions
 * entry point, as the node factories hand it on.
 */
package io.element.android.features.rolesandpermissions.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom

class RolesAndPermissionsFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val joinedRustRoom: JoinedRustRoom,
) : Node(buildContext, plugins)

class DefaultRolesAndPermissionsEntryPoint
