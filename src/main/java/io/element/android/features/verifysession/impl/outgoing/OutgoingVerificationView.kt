/*
 * The outgoing verification screen: what is verified, the step it is at, and its bottom menu.
 */
package io.element.android.features.verifysession.impl.outgoing

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import cc.plotina.x.R
import io.element.android.libraries.designsystem.theme.components.TextButton
import io.element.android.libraries.matrix.api.verification.VerificationRequest

/**
 * OutgoingVerificationState pairs the step reached with the request being verified, and the two
 * view functions draw from it. The content picks a heading by the kind of request and a line by
 * step, with a skip button. The bottom menu offers continue and cancel.
 */
data class OutgoingVerificationState(val step: Step, val request: VerificationRequest.Outgoing) {
    /**
     * Step is sealed with three objects, so the when in the content covers every case without an
     * else. A new step must be added there too.
     */
    sealed interface Step {
        data object Initial : Step

        data object Completed : Step

        data object Canceled : Step
    }
}

object OutgoingVerificationViewKt {
    @Suppress("UNUSED_PARAMETER")
    fun OutgoingVerificationContent(
        step: OutgoingVerificationState.Step,
        request: VerificationRequest.Outgoing,
        onSkipVerification: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        Text(
            when (request) {
                // Verifying this session uses the device title, while verifying another user
                // passes that user's id as the user title's format argument.
                VerificationRequest.Outgoing.CurrentSession -> stringResource(R.string.screen_session_verification_device_title)
                is VerificationRequest.Outgoing.User -> stringResource(R.string.screen_session_verification_user_title, request.userId.value)
            }
        )
        Text(
            stringResource(
                when (step) {
                    OutgoingVerificationState.Step.Initial -> R.string.screen_session_verification_initial
                    OutgoingVerificationState.Step.Completed -> R.string.screen_session_verification_completed
                    OutgoingVerificationState.Step.Canceled -> R.string.screen_session_verification_canceled
                }
            )
        )
        TextButton(stringResource(R.string.action_skip), onSkipVerification)
    }

    /**
     * Both buttons are drawn at every step, because the state does not change them.
     */
    @Suppress("UNUSED_PARAMETER")
    fun OutgoingVerificationBottomMenu(
        state: OutgoingVerificationState,
        onContinue: () -> Unit,
        onCancel: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        TextButton(stringResource(R.string.action_continue), onContinue)
        TextButton(stringResource(R.string.action_cancel), onCancel)
    }
}
