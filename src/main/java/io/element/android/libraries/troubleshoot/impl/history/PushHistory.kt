/*
 * The push history screen's state and its top bar's actions: a menu that can reset the history.
 */
package io.element.android.libraries.troubleshoot.impl.history

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import cc.plotina.x.R
import io.element.android.libraries.designsystem.theme.components.TextButton

sealed interface PushHistoryEvent {
    data object Reset : PushHistoryEvent
}

data class PushHistoryState(val eventSink: (PushHistoryEvent) -> Unit)

/** A compiled lambda class: the actions, the menu's button and, while [showMenu] is true, its item. */
@Suppress("ClassName")
class `PushHistoryViewKt$$ExternalSyntheticLambda5`(
    private val showMenu: MutableState<Any?>,
    private val state: PushHistoryState,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        TextButton(stringResource(R.string.a11y_more_options)) { showMenu.value = showMenu.value != true }
        if (showMenu.value == true) {
            TextButton(stringResource(R.string.action_reset)) {
                showMenu.value = false
                state.eventSink(PushHistoryEvent.Reset)
            }
        }
    }
}
