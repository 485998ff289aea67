/*
 * What the room API publishes about a room and its members: the room's identity and direct-chat
 * flags with its heroes, a member, the members' state and the room's permissions.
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

data class RoomMember(val userId: UserId)

interface RoomMembersState

interface RoomPermissions
