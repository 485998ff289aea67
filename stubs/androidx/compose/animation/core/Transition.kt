/*
 * Stand-in for Compose's transitions (androidx.compose.animation.core): a transition of a fixed
 * length that frames move on, and the running flag of its state.
 */
package androidx.compose.animation.core

class TransitionState {
    var isRunning = false
}

class TransitionInstance(
    val transitionState: TransitionState,
    val parentTransition: TransitionInstance?,
    private val durationNanos: Long,
) {
    var isSeeking = false

    /** The first frame's time, or Long.MIN_VALUE before it. */
    var startTimeNanos = Long.MIN_VALUE

    var _playTimeNanos = 0L

    /** Ends the transition once [playTimeNanos] reaches its length, or at once when [scaleToEnd]. */
    fun onFrame(playTimeNanos: Long, scaleToEnd: Boolean) {
        if (scaleToEnd || playTimeNanos >= durationNanos) transitionState.isRunning = false
    }
}
