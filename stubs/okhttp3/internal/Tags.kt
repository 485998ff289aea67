/*
 * Stand-in for okhttp3.internal.Tags, where the app's room-member helper lives: the members of a
 * room that are in it now.
 */
package okhttp3.internal

import io.element.android.libraries.matrix.api.room.RoomMember
import io.element.android.libraries.matrix.api.room.RoomMembersState

object Tags {
    fun activeRoomMembers(state: RoomMembersState): List<RoomMember> = state.roomMembers.filter { it.isJoined }
}
