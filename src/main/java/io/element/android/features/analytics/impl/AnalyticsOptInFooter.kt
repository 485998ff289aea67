/*
 * The footer of the analytics opt-in screen: accept or decline.
 */
package io.element.android.features.analytics.impl

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import cc.plotina.x.R
import io.element.android.libraries.designsystem.theme.components.TextButton

/**
 * composer and changed are never read; the function only emits the two buttons, accept first, then
 * decline.
 */
@Suppress("UNUSED_PARAMETER")
fun AnalyticsOptInFooter(onTermsAccepted: () -> Unit, onTermsDeclined: () -> Unit, composer: Composer, changed: Int) {
    // Each button gets its callback as passed, with nothing wrapped around it.
    TextButton(stringResource(R.string.action_ok), onTermsAccepted)
    TextButton(stringResource(R.string.action_not_now), onTermsDeclined)
}
