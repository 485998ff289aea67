/*
 * A compiled lambda class (the only id used is 27): the reset-identity password field's change,
 * which keeps the typed password and, after a failed reset, dismisses its error.
 */
package io.element.android.features.home.impl

import androidx.compose.runtime.MutableState
import io.element.android.features.securebackup.impl.reset.password.ResetIdentityPasswordEvent
import io.element.android.features.securebackup.impl.reset.password.ResetIdentityPasswordState
import io.element.android.libraries.architecture.AsyncAction

@Suppress("ClassName", "UNUSED_PARAMETER")
class `HomeFlowNode$$ExternalSyntheticLambda1`(
    classId: Int,
    private val state: ResetIdentityPasswordState,
    private val password: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(text: String) {
        password.value = text
        if (state.resetAction is AsyncAction.Failure) state.eventSink(ResetIdentityPasswordEvent.DismissError)
    }
}
