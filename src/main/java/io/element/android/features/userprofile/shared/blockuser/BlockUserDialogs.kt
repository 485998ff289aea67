/*
 * The dialogs that confirm blocking or unblocking a user.
 */
package io.element.android.features.userprofile.shared.blockuser

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import cc.plotina.x.R
import io.element.android.libraries.designsystem.theme.components.TextButton

/**
 * Block and unblock confirmations share one private layout and differ only in the title and action
 * string resources passed to it. Confirming calls the action callback, and cancel calls onDismiss.
 */
@Suppress("UNUSED_PARAMETER")
fun BlockConfirmationDialog(onBlockAction: () -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) =
    ConfirmationDialog(R.string.screen_block_user_title, R.string.action_block, onBlockAction, onDismiss)

@Suppress("UNUSED_PARAMETER")
fun UnblockConfirmationDialog(onUnblockAction: () -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) =
    ConfirmationDialog(R.string.screen_unblock_user_title, R.string.action_unblock, onUnblockAction, onDismiss)

/**
 * title and action are string resource ids resolved here, while the cancel label is the same for
 * both dialogs.
 */
private fun ConfirmationDialog(title: Int, action: Int, onAction: () -> Unit, onDismiss: () -> Unit) {
    Text(stringResource(title))
    TextButton(stringResource(action), onAction)
    TextButton(stringResource(R.string.action_cancel), onDismiss)
}
