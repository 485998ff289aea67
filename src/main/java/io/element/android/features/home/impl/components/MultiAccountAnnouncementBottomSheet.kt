/*
 * The sheet that announces multiple accounts: continue, or close it.
 */
package io.element.android.features.home.impl.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import cc.plotina.x.R
import io.element.android.libraries.designsystem.theme.components.TextButton

/**
 * composer and changed are never read; it emits the title, then the continue button, then the
 * close button.
 */
@Suppress("UNUSED_PARAMETER")
fun MultiAccountAnnouncementBottomSheet(onContinue: () -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) {
    Text(stringResource(R.string.screen_multi_account_announcement_title))
    // Each button calls its callback directly: continue runs onContinue, and close runs onDismiss.
    TextButton(stringResource(R.string.action_continue), onContinue)
    TextButton(stringResource(R.string.action_close), onDismiss)
}
