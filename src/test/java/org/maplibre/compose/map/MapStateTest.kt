/*
 * The map state: the camera set on the main thread and refused once closed, the state's text with
 * its style document, and an animation that waits for the view, runs with its duration scaled and
 * is dropped once a newer claim has taken over.
 */
package org.maplibre.compose.map

import kotlin.concurrent.thread
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.maplibre.compose.camera.CameraAnimation
import org.maplibre.compose.camera.CameraPosition
import org.maplibre.compose.camera.CameraUpdate
import org.maplibre.compose.style.BaseStyle
import org.maplibre.compose.style.systemAnimatorDurationScaleState
import org.maplibre.compose.util.`ToStringFormatKt$$ExternalSyntheticLambda0`
import org.maplibre.spatialk.geojson.Point

class MapStateTest {
    /**
     * GeoJSON order puts longitude 2.35 before latitude 48.85.
     */
    private val paris = CameraPosition(Point(listOf(2.35, 48.85)), 12.0)

    /**
     * By the off-thread check below, the thread that builds the runtime counts as its main thread,
     * here the test thread. The scope and dispatcher are unconfined, so launched work starts at
     * once on the caller.
     */
    private fun mapState() = MapState(
        MapRuntime(CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined, Thread.currentThread()),
        CameraPosition(Point(listOf(0.0, 0.0)), 1.0),
        BaseStyle(buildJsonObject { `ToStringFormatKt$$ExternalSyntheticLambda0`(2).invoke(this) }),
        {},
    )

    @Test
    fun `the camera is set on the main thread, and refused once the state is closed`() {
        val state = mapState()
        state.setCameraPosition(paris)
        // After one set, the camera is paris and the revision is 1.
        assertEquals(paris, state.attachmentAuthority.cameraPositionState)
        assertEquals(1, state.attachmentAuthority.cameraRevision)
        var offMain: Throwable? = null
        // A set from another thread must fail with IllegalStateException. It is caught inside that
        // thread because an exception thrown there would not reach the test.
        thread { offMain = runCatching { state.setCameraPosition(paris) }.exceptionOrNull() }.join()
        assertTrue(offMain is IllegalStateException)
        // Only the close flag is set, and that alone must make the next set fail and leave the
        // camera at paris.
        state.lifecycle.closeRequested.set(true)
        assertThrows(IllegalStateException::class.java) { state.setCameraPosition(CameraPosition(Point(listOf(1.0, 1.0)), 3.0)) }
        assertEquals(paris, state.attachmentAuthority.cameraPositionState)
        assertEquals(
            "MapState(closed=true, cameraPosition=$paris, style=MapStyleState(base=BaseStyle(json=" +
                """{"version":8,"name":"MapLibre Compose","metadata":{},"sources":{},"layers":[]})))""",
            state.toString(),
        )
    }

    @Test
    fun `an animation runs scaled once the view is attached, unless a newer claim took over`() = runBlocking {
        val state = mapState()
        val update = CameraUpdate(paris)
        val durations = mutableListOf<Duration>()
        // UNDISPATCHED runs the animation at once until it first suspends; by the empty list
        // below, that is while it waits for the view.
        val superseded = launch(start = CoroutineStart.UNDISPATCHED) { state.animateCamera(update, CameraAnimation.Ease(1.seconds)) }
        // Setting the camera before the view attaches is the newer claim, and it must end the
        // waiting animation without running it.
        state.setCameraPosition(paris)
        state.attachmentAuthority.attach { _, animation ->
            durations += (animation as? CameraAnimation.Ease)?.duration ?: (animation as CameraAnimation.Fly).durationFor(4.0)
        }
        // join waits until that animation has ended, so the empty list shows it never reached the
        // attached view.
        superseded.join()
        assertEquals(emptyList<Duration>(), durations)
        val speedFly = CameraAnimation.Fly(null, 2.0)
        try {
            // The scale is a top-level value shared across the process, so the finally block puts
            // it back to 1 even when a call throws.
            systemAnimatorDurationScaleState.value = 3f
            // With a scale of 3, a 1 s ease and a 1 s fly each must become 3 s. The speed-only fly
            // has no duration of its own, gets its length from durationFor(4.0) in the callback,
            // and must come to 6 s.
            for (animation in listOf(CameraAnimation.Ease(1.seconds), CameraAnimation.Fly(1.seconds, 2.0), speedFly)) {
                state.animateCamera(update, animation)
            }
            systemAnimatorDurationScaleState.value = 0f
            // A scale of 0 must give a zero duration even for the speed-only fly.
            state.animateCamera(update, speedFly)
        } finally {
            systemAnimatorDurationScaleState.value = 1f
        }
        assertEquals(listOf(3.seconds, 3.seconds, 6.seconds, Duration.ZERO), durations)
    }
}
