/*
 * The room list's decline-invite menu and the events it sends.
 */
package io.element.android.features.home.impl.roomlist

import io.element.android.libraries.matrix.api.room.RoomInfo

class RoomListState {
    sealed interface DeclineInviteMenu {
        data class Shown(val roomSummary: RoomInfo) : DeclineInviteMenu
    }
}

sealed interface RoomListEvent {
    data object HideDeclineInviteMenu : RoomListEvent

    data class DeclineInvite(val roomSummary: RoomInfo, val blockUser: Boolean) : RoomListEvent
}
