/*
 * A row of the room's member list: the member's name, pressed to open them.
 */
package io.element.android.features.roomdetails.impl.members

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.theme.components.TextButton
import io.element.android.libraries.matrix.api.core.UserId

data class RoomMemberWithIdentityState(val userId: UserId, val displayName: String?)

object RoomMemberListViewKt {
    @Suppress("UNUSED_PARAMETER")
    fun RoomMemberListItem(
        roomMember: RoomMemberWithIdentityState,
        onClick: () -> Unit,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) = TextButton(roomMember.displayName ?: roomMember.userId.value, onClick)
}
