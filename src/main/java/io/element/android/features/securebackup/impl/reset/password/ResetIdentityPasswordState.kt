/*
 * The reset-identity password screen's state: the reset asked for, and where its events go.
 */
package io.element.android.features.securebackup.impl.reset.password

import io.element.android.libraries.architecture.AsyncAction

sealed interface ResetIdentityPasswordEvent {
    /** The reset's failure has been seen: it goes back to not asked. */
    data object DismissError : ResetIdentityPasswordEvent
}

data class ResetIdentityPasswordState(
    val resetAction: AsyncAction<Unit>,
    val eventSink: (ResetIdentityPasswordEvent) -> Unit,
)
