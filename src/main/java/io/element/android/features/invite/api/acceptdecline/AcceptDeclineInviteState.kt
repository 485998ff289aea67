/*
 * Accepting or declining an invite: the invite, the state with its events, and the confirmation
 * that a decline waits on.
 */
package io.element.android.features.invite.api.acceptdecline

import io.element.android.libraries.architecture.AsyncAction

class InviteData

class AcceptDeclineInviteState(val eventSink: (AcceptDeclineInviteEvent) -> Unit)

sealed interface AcceptDeclineInviteEvent {
    data class DeclineInvite(val inviteData: InviteData, val blockUser: Boolean, val shouldConfirm: Boolean) :
        AcceptDeclineInviteEvent
}

class ConfirmingDeclineInvite(val inviteData: InviteData, val blockUser: Boolean) : AsyncAction.Confirming
