/*
 * What the room API publishes about a room and its members: the room's identity and direct-chat
 * flags with its heroes, a member, the members' state with those in the room now, and the room's
 * permissions.
 */
package io.element.android.libraries.matrix.api.room

import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.UserId

data class RoomInfo(
    val id: RoomId,
    val isDirect: Boolean,
    val isDm: Boolean,
    /** The members the room is named after, the other user first in a direct room. */
    val heroes: List<RoomMember>,
)

/** A room member: its role, and whether it has joined (rather than been invited or left). */
data class RoomMember(val userId: UserId, val role: Role = Role.USER, val isJoined: Boolean = true) {
    enum class Role { ADMIN, MODERATOR, USER }
}

interface RoomMembersState {
    val roomMembers: List<RoomMember>
}

interface RoomPermissions

/** The members of the room that are in it now. */
fun RoomMembersState.activeRoomMembers(): List<RoomMember> = roomMembers.filter { it.isJoined }
