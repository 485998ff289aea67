/*
 * Stand-in for maplibre-compose's attachment authority (org.maplibre.compose.map): the camera
 * position the state holds, and the map view attached to it, whose renderer runs the animations
 * that are still allowed when their turn comes.
 */
package org.maplibre.compose.map

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import org.maplibre.compose.camera.CameraAnimation
import org.maplibre.compose.camera.CameraPosition
import org.maplibre.compose.camera.CameraUpdate
import org.maplibre.compose.camera.internal.CameraInputAuthority

/** The rendered map view's side: it moves the camera. */
fun interface MapRenderer {
    suspend fun animate(update: CameraUpdate, animation: CameraAnimation)
}

class MapAttachmentAuthority(
    val parent: MapLifecycleAuthority,
    val cameraInput: CameraInputAuthority,
    val contentOwner: MapStyleAuthority,
    initialCameraPosition: CameraPosition,
) {
    private val attached = MutableStateFlow<Session?>(null)
    val current: Session? get() = attached.value

    /** Set once the attachment is torn down for good. */
    @Volatile var closed = false
    var cameraPositionState = initialCameraPosition
    var cameraRevision = 0

    suspend fun awaitAttachment(): Session = attached.filterNotNull().first()

    /** Attaches a map view drawn by [renderer], in place of any before it. */
    fun attach(renderer: MapRenderer): Session {
        parent.requireMain()
        return Session(renderer).also { attached.value = it }
    }

    inner class Session(private val renderer: MapRenderer) {
        /** Runs [block] while this view is still the attached one. */
        suspend fun <T> runLeaseBound(block: suspend () -> T): T {
            if (current !== this) throw CancellationException("The map view was detached")
            return block()
        }

        /** Runs [block] once the view has its size, which an attached view here has. */
        suspend fun <T> afterViewport(block: suspend () -> T): T = block()

        suspend fun runProgrammatic(proof: CameraInputAuthority.Proof, block: suspend () -> Unit) {
            if (proof.canApply()) block()
        }

        suspend fun animate(update: CameraUpdate, animation: CameraAnimation) = renderer.animate(update, animation)
    }
}
