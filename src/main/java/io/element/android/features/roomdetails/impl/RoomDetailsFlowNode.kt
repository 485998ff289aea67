/*
 * The room details flow node, as the assisted node factories build it: it keeps its build context,
 * its plugins and the dependencies it is handed; the holder (MetroFactory) of the room details
 * flow node, whose providers the node factories read.
 */
package io.element.android.features.roomdetails.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.knockrequests.impl.list.DefaultKnockRequestsListEntryPoint
import io.element.android.features.messages.impl.DefaultMessagesEntryPoint
import io.element.android.features.poll.impl.history.DefaultPollHistoryEntryPoint
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint
import io.element.android.features.rolesandpermissions.impl.DefaultRolesAndPermissionsEntryPoint
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint
import io.element.android.features.roomdetailsedit.impl.DefaultRoomDetailsEditEntryPoint
import io.element.android.features.securityandprivacy.impl.DefaultSecurityAndPrivacyEntryPoint
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint
import io.element.android.services.analytics.api.AnalyticsService
import okio.ByteString

/**
 * Every constructor value is kept only as a public property, since this class defines no view or
 * behaviour of its own. The holder below lists twelve providers against the node's fourteen
 * dependencies. It has none for the poll history entry point or the ByteString companion, and it
 * has room where the node has joinedRustRoom. It spells the member-roles field
 * changeRoomMemberRolesEntryPoint while the node spells it changeRoomMemberRolesEntyPoint, so
 * anyone matching holder fields to node properties by name has to allow for those differences.
 */
class RoomDetailsFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val pollHistoryEntryPoint: DefaultPollHistoryEntryPoint,
    val elementCallEntryPoint: DefaultElementCallEntryPoint,
    val joinedRustRoom: JoinedRustRoom,
    val analyticsService: AnalyticsService,
    val messagesEntryPoint: DefaultMessagesEntryPoint,
    val knockRequestsListEntryPoint: DefaultKnockRequestsListEntryPoint,
    val mediaViewerEntryPoint: DefaultMediaViewerEntryPoint,
    val byteStringCompanion: ByteString.Companion,
    val outgoingVerificationEntryPoint: DefaultOutgoingVerificationEntryPoint,
    val reportRoomEntryPoint: DefaultReportRoomEntryPoint,
    val changeRoomMemberRolesEntyPoint: DefaultChangeRoomMemberRolesEntyPoint,
    val rolesAndPermissionsEntryPoint: DefaultRolesAndPermissionsEntryPoint,
    val securityAndPrivacyEntryPoint: DefaultSecurityAndPrivacyEntryPoint,
    val roomDetailsEditEntryPoint: DefaultRoomDetailsEditEntryPoint,
) : Node(buildContext, plugins) {
    /** The providers the node factories read this node's dependencies from. */
    class MetroFactory(
        @JvmField val room: Provider<*>,
        @JvmField val elementCallEntryPoint: Provider<*>,
        @JvmField val analyticsService: Provider<*>,
        @JvmField val messagesEntryPoint: Provider<*>,
        @JvmField val knockRequestsListEntryPoint: Provider<*>,
        @JvmField val mediaViewerEntryPoint: Provider<*>,
        @JvmField val outgoingVerificationEntryPoint: Provider<*>,
        @JvmField val reportRoomEntryPoint: Provider<*>,
        @JvmField val changeRoomMemberRolesEntryPoint: Provider<*>,
        @JvmField val rolesAndPermissionsEntryPoint: Provider<*>,
        @JvmField val securityAndPrivacyEntryPoint: Provider<*>,
        @JvmField val roomDetailsEditEntryPoint: Provider<*>,
    )
}
