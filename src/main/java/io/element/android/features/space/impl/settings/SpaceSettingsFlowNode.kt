/*
 * The space settings flow and space settings nodes, as the assisted node factories build them:
 * each keeps its build context, its plugins and the dependencies it is handed.
 */
package io.element.android.features.space.impl.settings

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.rolesandpermissions.impl.DefaultRolesAndPermissionsEntryPoint
import io.element.android.features.roomdetailsedit.impl.DefaultRoomDetailsEditEntryPoint
import io.element.android.features.securityandprivacy.impl.DefaultSecurityAndPrivacyEntryPoint
import io.element.android.features.space.impl.leave.LeaveSpacePresenter

class SpaceSettingsFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val securityAndPrivacyEntryPoint: DefaultSecurityAndPrivacyEntryPoint,
    val rolesAndPermissionsEntryPoint: DefaultRolesAndPermissionsEntryPoint,
    val roomDetailsEditEntryPoint: DefaultRoomDetailsEditEntryPoint,
) : Node(buildContext, plugins)

class SpaceSettingsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val leaveSpacePresenter: LeaveSpacePresenter,
) : Node(buildContext, plugins)
