/*
 * Whether the user may join a room; an invited user holds the invite.
 */
package io.element.android.features.joinroom.impl

import io.element.android.features.invite.api.acceptdecline.InviteData

sealed interface JoinAuthorisationStatus {
    data class IsInvited(val inviteData: InviteData) : JoinAuthorisationStatus
}
