/*
 * Holds the state of one map and wires together the authorities that own its lifecycle, style,
 * camera input and attachment to a rendered view. The constructor builds them in a fixed order,
 * because each later authority takes earlier ones as its parent or collaborator. Every camera
 * write first asks the gesture authority for a proof that a programmatic claim has begun. The
 * write then lands only while that proof still applies. Animated updates wait for attachment and
 * run inside the attachment session, while synchronous writes set fields on the attachment
 * authority directly.
 */
package org.maplibre.compose.map

import androidx.compose.runtime.Composable
import kotlin.time.Duration
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import org.maplibre.compose.camera.CameraAnimation
import org.maplibre.compose.camera.CameraMoveReason
import org.maplibre.compose.camera.CameraPosition
import org.maplibre.compose.camera.CameraUpdate
import org.maplibre.compose.camera.internal.CameraInputAuthority
import org.maplibre.compose.style.BaseStyle
import org.maplibre.compose.style.systemAnimatorDurationScaleState
import org.maplibre.compose.util.formatToString

/**
 * State holder for a map.
 *
 * @property style The [MapStyleState] for the map.
 * @property gestureAuthority Owner of the camera-input gesture policy.
 * @property isCameraMoving Whether the camera is reported as moving.
 * @property cameraMoveReason The reported reason for the current camera movement.
 */
class MapState {
    val runtime: MapRuntime
    val lifecycle: MapLifecycleAuthority
    val attachmentAuthority: MapAttachmentAuthority
    val style: MapStyleState

    /** Owner of the camera-input gesture policy. */
    val gestureAuthority: CameraInputAuthority

    /**
     * Creates a new map state.
     *
     * @param runtime Engine runtime of the map.
     * @param cameraPosition Initial camera position.
     * @param style Style tree for the map.
     * @param content Map content.
     */
    constructor(
        runtime: MapRuntime,
        cameraPosition: CameraPosition,
        style: BaseStyle,
        content: @MapContent @Composable () -> Unit,
    ) {
        // Assigned first so the runtime field is already set when `this` is handed to the
        // lifecycle authority below.
        this.runtime = runtime
        // Build order: lifecycle, style, camera input, attachment.
        val lifecycle =
            MapLifecycleAuthority(
                owner = this,
                canonicalScope = runtime.physicalScope,
                canonicalMainDispatcher = runtime.mainDispatcher,
                canonicalMainThread = runtime.mainThread,
            )
        this.lifecycle = lifecycle
        // The style authority is parented to the lifecycle. Only its style state is stored on this
        // instance, and the authority itself is passed on as the attachment's content owner.
        val styleAuthority =
            MapStyleAuthority(
                parent = lifecycle,
                runtime = runtime,
                style = style,
            )
        this.style = styleAuthority.style
        // Receives this instance before the attachment authority field is assigned, and must exist
        // before that authority, which takes it as its camera input.
        val gestureAuthority = CameraInputAuthority(this)
        this.gestureAuthority = gestureAuthority
        this.attachmentAuthority =
            MapAttachmentAuthority(
                parent = lifecycle,
                cameraInput = gestureAuthority,
                contentOwner = styleAuthority,
                initialCameraPosition = cameraPosition,
            )
    }

    /** Whether the camera is reported as moving. The current attachment is read, but the camera is reported as idle. */
    val isCameraMoving: Boolean
        get() {
            attachmentAuthority.current
            return false
        }

    /** The reported reason for the current camera movement; always [CameraMoveReason.None]. */
    val cameraMoveReason: CameraMoveReason
        get() {
            attachmentAuthority.current
            return CameraMoveReason.None
        }

    /**
     * Reads both isClosed and the attachment's camera position state, so it touches the lifecycle
     * and attachment authorities as well as the style.
     */
    override fun toString(): String =
        formatToString(
            MapState::class.simpleName.orEmpty(),
            "closed" to isClosed,
            "cameraPosition" to attachmentAuthority.cameraPositionState,
            "style" to style,
        )

    /**
     * Applies a camera update to the map once it is attached.
     *
     * The animation duration is scaled by the system animator duration scale.
     *
     * @param cameraUpdate The new camera position.
     */
    suspend fun animateCamera(
        cameraUpdate: CameraUpdate,
        animationDetails: CameraAnimation,
    ) {
        coroutineScope {
            // The programmatic claim is taken before suspending on attachment and is given this
            // scope's Job. The proof it returns is what later decides whether the animation may
            // still apply.
            val proof = gestureAuthority.beginProgrammatic(coroutineContext[Job])
            val session = attachmentAuthority.awaitAttachment()

            val scale = systemAnimatorDurationScaleState.value
            requireScale(scale)
            val scaledAnimation =
                if (scale == 1f) {
                    animationDetails
                } else {
                    when (animationDetails) {
                        is CameraAnimation.Ease ->
                            CameraAnimation.Ease(
                                CameraAnimation.Ease.Builder(animationDetails).apply {
                                    duration = animationDetails.duration.scaledBy(scale)
                                },
                            )
                        is CameraAnimation.Fly -> {
                            val duration = animationDetails.duration
                            // A Fly with no fixed duration computes one per update through
                            // durationFor. At scale 0 that computation is skipped and the duration
                            // is always zero; otherwise the computed value is scaled.
                            if (duration == null) {
                                if (scale == 0f) {
                                    CameraAnimation.Fly(animationDetails) { Duration.ZERO }
                                } else {
                                    CameraAnimation.Fly(animationDetails) {
                                        animationDetails.durationFor(it).scaledBy(scale)
                                    }
                                }
                            } else {
                                // A fixed Fly duration is captured once and scaled the same way
                                // whatever the lambda receives.
                                CameraAnimation.Fly(animationDetails) { duration.scaledBy(scale) }
                            }
                        }
                        else -> animationDetails
                    }
                }

            // Animate after the viewport is ready, within the attachment's lease, as long as the
            // programmatic camera claim is still current.
            session.runLeaseBound {
                session.afterViewport {
                    // The proof taken at the start is checked here, after both the attachment wait
                    // and the viewport wait, so a claim made in between can stop this animation.
                    session.runProgrammatic(proof) { session.animate(cameraUpdate, scaledAnimation) }
                }
            }
        }
    }

    /** Whether this map state is closed or closing. */
    val isClosed: Boolean
        get() = attachmentAuthority.closed || lifecycle.closeRequested.get()

    /**
     * Synchronously sets the camera position. Must be called on the main thread.
     *
     * Throws if the map state is closed. The write is dropped when the programmatic camera claim
     * is no longer current.
     */
    fun setCameraPosition(cameraPosition: CameraPosition) {
        // The thread check comes before claiming, so a call from another thread fails without
        // taking a programmatic claim.
        lifecycle.requireMain()
        // The claim is taken even when the state turns out to be closed, because the close check
        // only follows it.
        val proof = gestureAuthority.beginProgrammatic()
        if (lifecycle.closeRequested.get()) throw IllegalStateException("The map state is closed")
        if (!proof.canApply()) return
        attachmentAuthority.cameraPositionState = cameraPosition
        // The revision is bumped on every applied write, so two writes of an identical position
        // still differ by revision.
        attachmentAuthority.cameraRevision += 1
        attachmentAuthority.current
    }
}
