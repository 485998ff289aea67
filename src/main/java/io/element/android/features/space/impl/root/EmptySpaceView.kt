/*
 * What a space without rooms shows: create a room, or add existing ones.
 */
package io.element.android.features.space.impl.root

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import cc.plotina.x.R
import io.element.android.libraries.designsystem.theme.components.TextButton

/**
 * Stacks the empty-space title over two buttons, each passing a press straight to its own
 * callback.
 */
@Suppress("UNUSED_PARAMETER")
fun EmptySpaceView(onCreateRoomClick: () -> Unit, onAddRoomClick: () -> Unit, composer: Composer, changed: Int) {
    Text(stringResource(R.string.screen_space_empty_title))
    // Creating a new room and adding existing rooms are separate callbacks, so the caller decides
    // where each leads.
    TextButton(stringResource(R.string.action_create_room), onCreateRoomClick)
    TextButton(stringResource(R.string.screen_space_add_existing_rooms), onAddRoomClick)
}
