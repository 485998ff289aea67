/*
 * The room details screen: its top bar, and the personal name of a direct room's other person
 * with the dialog that edits it.
 */
package io.element.android.features.roomdetails.impl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import cc.plotina.x.R
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.components.avatar.AvatarData
import io.element.android.libraries.designsystem.theme.components.Text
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

    /**
     * The screen. In a direct room: the other person's personal name, a button that opens the
     * dialog, and the dialog, whose field starts from the name each time it opens.
     */
    @Composable
    fun RoomDetailsView(state: RoomDetailsState) {
        if (state.counterpart == null) return
        state.personalName?.let { Text(it, ElementTheme.typography.fontBodyMdRegular) }
        TextButton(stringResource(R.string.screen_room_details_plotina_personal_name_title)) {
            state.eventSink(ShowPlotinaPersonalNameDialog)
        }
        val text = remember(state.showPersonalNameDialog) { mutableStateOf(state.personalName.orEmpty()) }
        if (state.showPersonalNameDialog) {
            val hide = { state.eventSink(HidePlotinaPersonalNameDialog) }
            Dialog(onDismissRequest = hide) {
                PlotinaPersonalNameDialogLambda(
                    state = text,
                    onCancel = hide,
                    currentName = state.personalName,
                    onReset = { state.eventSink(SetPlotinaPersonalName(null)) },
                    onSave = { state.eventSink(SetPlotinaPersonalName(it)) },
                    classId = 0,
                )()
            }
        }
    }
}
