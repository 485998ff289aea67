/*
 * The save step of adding rooms to a space: saving, or its failure with retry and close.
 */
package io.element.android.features.space.impl.addroom

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import cc.plotina.x.R
import io.element.android.libraries.architecture.AsyncAction
import io.element.android.libraries.designsystem.theme.components.TextButton

/**
 * Draws the save step from an AsyncAction: a saving label while it loads, and on failure the error
 * with retry and close buttons. Any other state draws nothing, so the caller must move the action
 * on through the callbacks.
 */
object AddRoomToSpaceViewKt {
    @Suppress("UNUSED_PARAMETER")
    fun SaveActionView(action: AsyncAction<Unit>, onDone: () -> Unit, onRetry: () -> Unit, composer: Composer, changed: Int) {
        when (action) {
            AsyncAction.Loading -> Text(stringResource(R.string.common_saving))
            is AsyncAction.Failure -> {
                // A failure whose error has no message falls back to the generic unknown-error
                // string.
                Text(action.error.message ?: stringResource(R.string.error_unknown))
                TextButton(stringResource(R.string.action_retry), onRetry)
                TextButton(stringResource(R.string.action_close), onDone)
            }
            else -> Unit
        }
    }
}
