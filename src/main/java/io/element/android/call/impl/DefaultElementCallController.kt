/*
 * The call's controller, with the scope its work runs in and whether the user's hand is raised,
 * and the coroutine that raises or lowers the hand.
 */
package io.element.android.call.impl

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DefaultElementCallController(val scope: CoroutineScope) {
    var isHandRaised = false
        internal set
}

/** Sets the controller's raised hand to [raised] when launched. */
@Suppress("UNUSED_PARAMETER")
class `DefaultElementCallController$setHandRaised$1`(
    private val controller: DefaultElementCallController,
    private val raised: Boolean,
    completion: Continuation<*>?,
    classId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.isHandRaised = raised
    }
}
