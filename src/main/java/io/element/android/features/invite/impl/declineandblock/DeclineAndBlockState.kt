/*
 * The decline-and-block screen's state and its events.
 */
package io.element.android.features.invite.impl.declineandblock

class DeclineAndBlockState(val eventSink: (DeclineAndBlockEvent) -> Unit)

sealed interface DeclineAndBlockEvent {
    data object Decline : DeclineAndBlockEvent
}
