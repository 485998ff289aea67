/*
 * The room details screen: its top bar, and the personal name of a direct room's other person
 * with the dialog that edits it.
 */
package io.element.android.features.roomdetails.impl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import cc.plotina.x.R
import io.element.android.libraries.designsystem.components.avatar.AvatarData
import io.element.android.libraries.designsystem.theme.components.TextButton

object RoomDetailsViewKt {
    /** The top bar: a back button. */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun RoomDetailsTopBar(
        onBackClick: () -> Unit,
        onAvatarClick: (AvatarData) -> Unit,
        canEdit: Boolean,
        composer: Composer,
        changed: Int,
    ) = TextButton(stringResource(R.string.action_back), onBackClick)
}
