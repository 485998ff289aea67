/*
 * The update screen, drawing each state of the updater with the blocks meant for it, and the
 * update settings screen: the channel, the installed version and a check now.
 */
package io.element.android.x.updater

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import cc.plotina.x.R

/**
 * Draws the updater by matching on UpdaterUiState. The progress states go through one local
 * helper; the others pair a text with a lambda that is given their callbacks. PlotinaUpdatesScreen
 * shows the installed version and one tab per update channel, and the tab for the current channel
 * is the selected one. Both screens read currentComposer once and call each lambda with it and a
 * changed value of 0.
 */
@Composable
fun PlotinaUpdaterScreen(
    state: UpdaterUiState,
    onAcknowledge: () -> Unit,
    onUpdate: () -> Unit,
    onDoneLater: () -> Unit,
    onCancelDownload: () -> Unit,
    onOpenInstallSettings: () -> Unit,
    onRetry: () -> Unit,
    onActionDone: () -> Unit,
) {
    val composer = currentComposer
    PlotinaUpdaterScreenKtExternalSyntheticLambda0(0, onAcknowledge)(composer, 0)
    // Every stage shares this call: black, active, with no icon or secondary text. Only the
    // string, the optional count and the optional content differ, so Downloading alone shows its
    // percent and a cancel lambda.
    fun stage(text: Int, count: Int? = null, content: Function2<*, *, *>? = null) =
        PlotinaUpdaterScreenKtExternalSyntheticLambda12(stringResource(text), null, Color.Black.value, true, null, count, content, 0, 0)(composer, 0)
    // Checking, Verifying, Installing and NeedPermission are objects matched by equality; the
    // other states are classes matched with is so that their fields can be read.
    when (state) {
        UpdaterUiState.Checking -> stage(R.string.plotina_update_checking)
        is UpdaterUiState.Available -> PlotinaUpdaterScreenLambda2(state.info, onUpdate, onDoneLater, 28)(composer, 0)
        is UpdaterUiState.Downloading ->
            stage(R.string.plotina_update_downloading, state.percent, PlotinaUpdaterScreenKtExternalSyntheticLambda0(19, onCancelDownload))
        UpdaterUiState.Verifying -> stage(R.string.plotina_update_verifying)
        UpdaterUiState.Installing -> stage(R.string.plotina_update_installing)
        UpdaterUiState.NeedPermission -> {
            Text(stringResource(R.string.plotina_update_permission))
            // The lambda gets the settings callback first and onDoneLater second.
            PlotinaUpdaterScreenLambda(onOpenInstallSettings, onDoneLater, 0)(composer, 0)
        }
        is UpdaterUiState.Message -> {
            Text(state.text)
            // The whole Message state is passed, not only its text, together with the retry and
            // done callbacks.
            PlotinaUpdaterScreenLambda2(state, onRetry, onActionDone, 0)(composer, 0)
        }
        is UpdaterUiState.UpToDate -> {
            Text(stringResource(R.string.plotina_update_up_to_date, state.version))
            // UpToDate and PassiveStable differ only in the string they show; both then pass 20
            // and onAcknowledge to the same lambda.
            PlotinaUpdaterScreenKtExternalSyntheticLambda0(20, onAcknowledge)(composer, 0)
        }
        is UpdaterUiState.PassiveStable -> {
            Text(stringResource(R.string.plotina_update_passive_stable, state.version))
            PlotinaUpdaterScreenKtExternalSyntheticLambda0(20, onAcknowledge)(composer, 0)
        }
    }
}

@Composable
fun PlotinaUpdatesScreen(
    channel: PlotinaUpdate.UpdateChannel,
    currentVersion: String,
    onDismiss: () -> Unit,
    onCheck: () -> Unit,
    onChannelChange: (PlotinaUpdate.UpdateChannel) -> Unit,
) {
    val composer = currentComposer
    PlotinaUpdaterScreenKtExternalSyntheticLambda0(23, onDismiss)(composer, 0)
    Text(stringResource(R.string.plotina_update_installed_version, currentVersion))
    Text(stringResource(R.string.plotina_update_channel))
    // entries keeps the enum's declaration order, so the tabs appear in that order. A tap reports
    // the tapped option and leaves the selection to the caller's new channel.
    for (option in PlotinaUpdate.UpdateChannel.entries) {
        Tab(option == channel, { onChannelChange(option) }) {
            // DEV gets its own label, and every other channel shows the stable label.
            Text(stringResource(if (option == PlotinaUpdate.UpdateChannel.DEV) R.string.plotina_update_channel_dev else R.string.plotina_update_channel_stable))
        }
    }
    PlotinaUpdaterScreenKtExternalSyntheticLambda0(21, onCheck)(composer, 0)
}
