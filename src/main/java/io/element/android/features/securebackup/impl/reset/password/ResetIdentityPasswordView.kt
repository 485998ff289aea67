/*
 * The reset-identity password screen as compiled code calls it: its content (back, the password
 * field, the error) and the view that keeps the typed password.
 */
package io.element.android.features.securebackup.impl.reset.password

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cc.plotina.x.R
import io.element.android.libraries.designsystem.components.BackButton
import io.element.android.libraries.designsystem.theme.components.TextField
import io.element.android.x.updater.PlotinaUpdaterScreenLambda2

object ResetIdentityPasswordViewKt {
    @Suppress("UNUSED_PARAMETER")
    fun Content(
        password: String,
        onPasswordChange: (String) -> Unit,
        hasError: Boolean,
        onBackClick: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        BackButton(onBackClick, null, null, null, false, composer, 0, 30)
        Text(stringResource(R.string.screen_reset_identity_password_title))
        TextField(password, onPasswordChange, singleLine = true)
        if (hasError) Text(stringResource(R.string.screen_reset_identity_password_error))
    }

    /** The content drawn by the merged block (tag 5) over a password kept across compositions. */
    @Suppress("UNUSED_PARAMETER")
    fun ResetIdentityPasswordView(
        state: ResetIdentityPasswordState,
        onBackClick: () -> Unit,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        val password = remember { mutableStateOf("") }
        PlotinaUpdaterScreenLambda2(password, onBackClick, state, 5)(composer, 0)
    }
}
