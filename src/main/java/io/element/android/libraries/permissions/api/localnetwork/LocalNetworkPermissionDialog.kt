/*
 * The dialog that asks for the local network permission: whether it shows, and its view (allow or
 * not now).
 */
package io.element.android.libraries.permissions.api.localnetwork

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cc.plotina.x.R
import io.element.android.libraries.designsystem.theme.components.TextButton

/**
 * Two singleton states; the view draws only for Shown, so Hidden draws nothing.
 */
sealed interface LocalNetworkPermissionDialog {
    data object Hidden : LocalNetworkPermissionDialog

    data object Shown : LocalNetworkPermissionDialog
}

object LocalNetworkPermissionDialogViewKt {
    @Suppress("UNUSED_PARAMETER")
    fun LocalNetworkPermissionDialogView(
        state: LocalNetworkPermissionDialog,
        onAllow: () -> Unit,
        onReject: () -> Unit,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        // Returning before any call means nothing is emitted unless the state is Shown, so the
        // view can stay in the tree while hidden.
        if (state != LocalNetworkPermissionDialog.Shown) return
        Text(stringResource(R.string.dialog_local_network_permission_title))
        // The callbacks go straight to the buttons; the view keeps no state of its own, so it
        // stays shown until the caller changes state.
        TextButton(stringResource(R.string.action_allow), onAllow)
        TextButton(stringResource(R.string.action_not_now), onReject)
    }
}
