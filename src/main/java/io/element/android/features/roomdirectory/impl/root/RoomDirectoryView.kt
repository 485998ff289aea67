/*
 * The room directory: its rooms, each a row pressed to pick it.
 */
package io.element.android.features.roomdirectory.impl.root

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.roomdirectory.api.RoomDescription
import io.element.android.libraries.designsystem.theme.components.TextButton

/**
 * The list order is the order the rows are drawn in, and an empty list draws no rows.
 */
data class RoomDirectoryState(val roomDescriptions: List<RoomDescription>)

object RoomDirectoryViewKt {
    /**
     * The label is the room's name, or the raw room id when the name is null; an empty name is
     * kept as it is.
     */
    @Suppress("UNUSED_PARAMETER")
    fun RoomDirectoryRoomRow(
        roomDescription: RoomDescription,
        onClick: () -> Unit,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) = TextButton(roomDescription.name ?: roomDescription.roomId.value, onClick)

    /**
     * Draws one row per description, and each row's click hands back that row's own description;
     * every row gets the same modifier, composer and changed values.
     */
    fun RoomDirectoryContent(
        state: RoomDirectoryState,
        onRoomSelected: (RoomDescription) -> Unit,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) = state.roomDescriptions.forEach { RoomDirectoryRoomRow(it, { onRoomSelected(it) }, modifier, composer, changed) }
}
