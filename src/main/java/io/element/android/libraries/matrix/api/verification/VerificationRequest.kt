/*
 * A request to verify: this session, or another user.
 */
package io.element.android.libraries.matrix.api.verification

import io.element.android.libraries.matrix.api.core.UserId

sealed interface VerificationRequest {
    /** A request this session sends. */
    sealed interface Outgoing : VerificationRequest {
        data object CurrentSession : Outgoing

        data class User(val userId: UserId) : Outgoing
    }
}
