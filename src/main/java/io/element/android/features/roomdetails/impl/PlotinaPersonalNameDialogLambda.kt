/*
 * Draws a dialog for entering a personal name. It shows a title, a hint, a single-line text field
 * and a row of Cancel, optional Reset and Save buttons inside a rounded surface. The surface
 * branch builds a second instance with the same arguments and classId 1, then invokes it as the
 * surface's content, so both layers share one state and one set of callbacks. Each edit in the
 * field is written into the caller's MutableState. Save reads that state when clicked and hands
 * the text to onSave.
 */
package io.element.android.features.roomdetails.impl

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cc.plotina.x.R
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.designsystem.theme.components.TextButton
import io.element.android.libraries.designsystem.theme.components.TextField

// classId 0 draws the dialog surface, any other value draws its content.
internal class PlotinaPersonalNameDialogLambda(
    private val state: MutableState<String>,
    private val onCancel: () -> Unit,
    private val currentName: String?,
    private val onReset: () -> Unit,
    private val onSave: (String) -> Unit,
    private val classId: Int,
) {
    @Composable
    operator fun invoke() {
        when (classId) {
            0 -> {
                // The surface sets only the shape and colour; all sizing and padding come from the
                // column drawn inside it.
                Surface(
                    shape = RoundedCornerShape(12.dp),
                    color = ElementTheme.colors.bgCanvasDefault,
                    content = {
                        PlotinaPersonalNameDialogLambda(state = state, onCancel = onCancel, currentName = currentName, onReset = onReset, onSave = onSave, classId = 1)()
                    },
                )
            }
            else -> {
                // The column's width is held between 280 and 560 dp, and the 24 dp padding is
                // applied inside those bounds.
                Column(
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    modifier = Modifier.sizeIn(
                        minWidth = 280.dp,
                        maxWidth = 560.dp,
                    ).padding(24.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.screen_room_details_plotina_personal_name_title),
                        style = ElementTheme.typography.fontHeadingSmMedium,
                    )
                    Text(
                        text = stringResource(R.string.screen_room_details_plotina_personal_name_hint),
                        color = ElementTheme.colors.textSecondary,
                        style = ElementTheme.typography.fontBodyMdRegular,
                    )
                    // Reading state.value during composition subscribes this block to it, so every
                    // keystroke stored by onValueChange recomposes the field with the new text.
                    TextField(
                        value = state.value,
                        onValueChange = { state.value = it },
                        singleLine = true,
                    )
                    Row(
                        modifier = Modifier.align(Alignment.End),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Cancel only calls onCancel and leaves the typed text in state untouched.
                        TextButton(
                            text = stringResource(R.string.action_cancel),
                            onClick = onCancel,
                        )
                        val name = currentName
                        // Reset appears only when currentName has at least one character. For
                        // example, null or "" leaves just Cancel and Save.
                        if (name != null && name.length != 0) {
                            TextButton(
                                text = stringResource(R.string.screen_room_details_plotina_personal_name_reset),
                                onClick = onReset,
                            )
                        }
                        // The lambda reads state.value when clicked, not when composed, so the
                        // latest edit is sent, including an empty string.
                        TextButton(
                            text = stringResource(R.string.action_save),
                            onClick = { onSave(state.value) },
                        )
                    }
                }
            }
        }
    }
}
