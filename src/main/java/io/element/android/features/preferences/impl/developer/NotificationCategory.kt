/*
 * The notifications category of the developer settings: the push history and the notification
 * troubleshooting.
 */
package io.element.android.features.preferences.impl.developer

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import cc.plotina.x.R
import io.element.android.libraries.designsystem.theme.components.TextButton

/**
 * Only the two lambdas are read. composer and changed go unused in the body, and the Suppress
 * annotation stops the compiler from warning about them.
 */
@Suppress("UNUSED_PARAMETER")
fun NotificationCategory(onOpenPushHistory: () -> Unit, onOpenTroubleshoot: () -> Unit, composer: Composer, changed: Int) {
    Text(stringResource(R.string.common_notifications))
    // Each button passes the caller's lambda on unchanged, after the common notifications heading.
    TextButton(stringResource(R.string.screen_push_history_title), onOpenPushHistory)
    TextButton(stringResource(R.string.troubleshoot_notifications_entry_point_title), onOpenTroubleshoot)
}
