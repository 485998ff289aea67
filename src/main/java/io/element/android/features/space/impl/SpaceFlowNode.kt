/*
 * The space flow node, as the assisted node factories build it: it keeps its build context, its
 * plugins and the dependencies it is handed.
 */
package io.element.android.features.space.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint
import io.element.android.features.space.impl.di.SpaceFlowGraph
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.impl.spaces.RustSpaceService
import kotlinx.coroutines.CoroutineScope

class SpaceFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val joinedRustRoom: JoinedRustRoom,
    val rustSpaceService: RustSpaceService,
    val spaceFlowGraphFactory: SpaceFlowGraph.Factory,
    val createRoomEntryPoint: DefaultCreateRoomEntryPoint,
    val changeRoomMemberRolesEntyPoint: DefaultChangeRoomMemberRolesEntyPoint,
    val coroutineScope: CoroutineScope,
) : Node(buildContext, plugins)
