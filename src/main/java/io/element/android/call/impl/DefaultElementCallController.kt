/*
 * The call's controller, with the scope its work runs in and whether the user's microphone is
 * muted, and the coroutine, merged under the raise-hand coroutine's name, that mutes or unmutes it.
 */
package io.element.android.call.impl

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DefaultElementCallController(val scope: CoroutineScope) {
    var isMicrophoneMuted = false
        internal set
}

/** Sets the controller's microphone muted to [muted] when launched: classId 3, the call stage's. */
@Suppress("UNUSED_PARAMETER")
class `DefaultElementCallController$setHandRaised$1`(
    private val controller: DefaultElementCallController,
    private val muted: Boolean,
    completion: Continuation<*>?,
    classId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.isMicrophoneMuted = muted
    }
}
