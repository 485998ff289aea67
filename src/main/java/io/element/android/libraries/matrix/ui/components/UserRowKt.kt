/*
 * A room picked in a room picker, with the button that removes it.
 */
package io.element.android.libraries.matrix.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cc.plotina.x.R
import io.element.android.libraries.designsystem.theme.components.TextButton
import io.element.android.libraries.matrix.ui.model.SelectRoomInfo

/**
 * SelectedRoom takes the composer and the changed bitmask as its last parameters, but its body
 * reads neither, nor the modifier.
 */
object UserRowKt {
    @Suppress("UNUSED_PARAMETER")
    fun SelectedRoom(
        roomInfo: SelectRoomInfo,
        onRemoveRoom: (SelectRoomInfo) -> Unit,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        Text(roomInfo.name)
        // The click passes back the very roomInfo shown, so the caller can tell which picked room
        // to drop.
        TextButton(stringResource(R.string.action_remove)) { onRemoveRoom(roomInfo) }
    }
}
