/*
 * The call stage's drawing and gesture helpers: drag claims, column placement, transition frames
 * and camera fly settings.
 */
package io.element.android.call.ui

import androidx.compose.animation.core.TransitionInstance
import androidx.compose.animation.core.TransitionState
import androidx.compose.foundation.gestures.DraggableGestureConnection
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.Orientation.Horizontal
import androidx.compose.foundation.gestures.Orientation.Vertical
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.maplibre.compose.camera.CameraAnimation

class CallStageLambda14Test {
    /**
     * Runs the drag lambda on a connection with the given state and orientation, optionally
     * starting from an existing claim; its Boolean answer must be the opposite of the claim left
     * in ref, which is returned.
     */
    private fun claims(orientation: Orientation?, angle: Float, state: String = "waiting", claimed: Boolean = false): Boolean {
        val ref = Ref.BooleanRef().apply { element = claimed }
        val free = CallStageLambda14(angle, ref, 2)(DraggableGestureConnection(state, orientation)) as Boolean
        assertEquals(!free, ref.element)
        return ref.element
    }

    @Test
    fun `a waiting drag is claimed by orientation and range, and a claim holds`() {
        // Horizontal claims at 30 but not at 45, Vertical at 90 but not at 30, and no orientation
        // never claims; a drag already dragging is not newly claimed, but an earlier claim stays
        // set.
        assertEquals(true, claims(Horizontal, 30f))
        assertEquals(false, claims(Horizontal, 45f))
        assertEquals(true, claims(Vertical, 90f))
        assertEquals(false, claims(Vertical, 30f))
        assertEquals(false, claims(null, 10f))
        assertEquals(false, claims(Horizontal, 10f, state = "dragging"))
        assertEquals(true, claims(Vertical, 10f, state = "dragging", claimed = true))
    }

    @Test
    fun `children are stacked in a column with a gap in dp`() {
        val children = arrayListOf(Placeable(40), Placeable(60), Placeable(10))
        // The gap is 10 dp at density 2, so 20 px: the second child sits at 40 + 20 = 60 and the
        // third at 60 + 60 + 20 = 140.
        CallStageLambda14(10f, children, 5)(Placeable.PlacementScope(density = 2f))
        assertEquals(listOf(0 to 0, 0 to 60, 0 to 140), children.map { it.x to it.y })
    }

    @Test
    fun `frames give the play time from the first frame, divided by the factor`() {
        val transition = TransitionInstance(TransitionState(), null, durationNanos = 1_000)
        // With factor 2 the first frame at 5000 ns sets the start time; at 6000 the play time is
        // (6000 − 5000) / 2 = 500, and at 7000 it reaches the 1000 ns duration and the transition
        // stops.
        val frame = CallStageLambda14(2f, transition, 1)
        frame(5_000L)
        assertEquals(5_000L to true, transition.startTimeNanos to transition.transitionState.isRunning)
        frame(6_000L)
        assertEquals(500L to true, transition._playTimeNanos to transition.transitionState.isRunning)
        frame(7_000L)
        assertEquals(1_000L to false, transition._playTimeNanos to transition.transitionState.isRunning)
        // A child transition with a parent and factor 0 keeps a play time of 0 and is not running
        // after its frames.
        val child = TransitionInstance(TransitionState(), transition, durationNanos = 1_000)
        val childFrame = CallStageLambda14(0f, child, 1)
        childFrame(9_000L)
        childFrame(9_500L)
        assertEquals(0L to false, child._playTimeNanos to child.transitionState.isRunning)
    }

    @Test
    fun `a fly's speed and duration are scaled`() {
        val builder = CameraAnimation.Fly.Builder(1.2, 1.seconds)
        // The expected 500 ms and 0.5 equal the 2 s duration scaled by 0.25 and the fly's 1.5
        // speed divided by 3; the builder's starting 1.2 and 1 s do not survive.
        CallStageLambda14(2.seconds, 0.25f, 9)(builder)
        val fly = CameraAnimation.Fly(null, 1.5)
        CallStageLambda14(fly, 3f, 8)(builder)
        assertEquals(500.milliseconds to 0.5, builder.duration to builder.speed)
    }
}
