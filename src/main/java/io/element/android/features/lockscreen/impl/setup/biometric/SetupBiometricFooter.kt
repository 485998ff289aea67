/*
 * The footer of the biometric unlock setup: allow it, or skip.
 */
package io.element.android.features.lockscreen.impl.setup.biometric

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import cc.plotina.x.R
import io.element.android.libraries.designsystem.theme.components.TextButton

/**
 * Draws two text buttons, allow and then skip, each labelled from a string resource and tied to
 * its own click callback; the composer and change flags go unused, hence the suppression.
 */
@Suppress("UNUSED_PARAMETER")
fun SetupBiometricFooter(onAllowClick: () -> Unit, onSkipClick: () -> Unit, composer: Composer, changed: Int) {
    TextButton(stringResource(R.string.screen_setup_biometric_unlock_allow), onAllowClick)
    TextButton(stringResource(R.string.action_skip), onSkipClick)
}
