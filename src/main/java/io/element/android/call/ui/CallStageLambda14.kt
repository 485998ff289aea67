/*
 * Picks one of ten small actions by classId, which is fixed when the object is built, and applies
 * it to the single argument it receives. The actions are: set graphics-layer properties, advance a
 * transition's play time from a frame time, decide whether a drag gesture is claimed, stack
 * children in a column, draw a bitmap or a dark circle, or adjust a camera fly animation. Each
 * branch casts captured and the incoming value to its own types, so the classId must match those
 * arguments or a ClassCastException is thrown. The float factor means something different in each
 * branch: an offset, a time divisor, a threshold, an elevation, a spacing, an alpha, a horizontal
 * extent or a scale.
 */
package io.element.android.call.ui

import androidx.compose.animation.core.TransitionInstance
import androidx.compose.foundation.gestures.DraggableGestureConnection
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material3.CardKt
import androidx.compose.material3.SheetState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import io.element.android.libraries.matrix.ui.components.AvatarPickerViewKt

import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong
import kotlin.time.Duration

import org.maplibre.compose.camera.CameraAnimation
import org.maplibre.compose.map.scaledBy

class CallStageLambda14 : (Any?) -> Any? {

    /**
     * Selects the branch that invoke runs. Any value outside 0 to 8 falls through to the final
     * Duration branch.
     */
    private val classId: Int
    private val factor: Float
    private val captured: Any?

    constructor(factor: Float, captured: Any?, classId: Int) {
        this.classId = classId
        this.factor = factor
        this.captured = captured
    }

    /**
     * Stores the same three fields as the other constructor, with the first two parameters in the
     * opposite order, so either argument order builds the same object.
     */
    constructor(captured: Any?, factor: Float, classId: Int) {
        this.classId = classId
        this.captured = captured
        this.factor = factor
    }

    override fun invoke(value: Any?): Any? {
        return when (classId) {
            0 -> {
                val state = captured as ParcelableSnapshotMutableFloatState
                val scope = value as ReusableGraphicsLayerScope
                // With factor 100 and state 40, translationY is 60, so the layer is drawn 60 px
                // below its layout position. It moves back into place as the state value
                // approaches factor.
                scope.translationY = factor - state.floatValue
                Unit
            }
            1 -> {
                val instance = captured as TransitionInstance
                val frameTimeNanos = value as Long
                // While the transition is seeking, frame callbacks leave the play time untouched.
                if (!instance.isSeeking) {
                    // Long.MIN_VALUE marks an instance that has not started yet. The first frame
                    // becomes the start time and the state is flagged as running, so that frame
                    // yields a play time of 0.
                    if (instance.startTimeNanos == Long.MIN_VALUE) {
                        instance.startTimeNanos = frameTimeNanos
                        instance.transitionState.isRunning = true
                    }
                    var playTimeNanos = frameTimeNanos - instance.startTimeNanos
                    // A non-zero factor divides the elapsed time: 1,000,000 ns with factor 2 gives
                    // 500,000 ns. Factor 0 skips the division, and onFrame then receives true as
                    // its second argument.
                    if (factor != 0.0f) {
                        playTimeNanos = (playTimeNanos.toDouble() / factor).roundToLong()
                    }
                    // The stored play time is written only when the instance has no parent
                    // transition.
                    if (instance.parentTransition == null) {
                        instance._playTimeNanos = playTimeNanos
                    }
                    instance.onFrame(playTimeNanos, factor == 0.0f)
                }
                Unit
            }
            2 -> {
                val consumed = captured as Ref.BooleanRef
                val connection = value as DraggableGestureConnection
                // gestureState is compared with a literal string, so any other state counts as not
                // waiting.
                val waiting = connection.gestureState == "waiting"
                val orientation = connection.orientation
                var inRange = false
                if (orientation != null) {
                    // Horizontal drags are in range for factor up to 30. Other orientations are in
                    // range above 30 and up to 90, so factor 45 qualifies only for a
                    // non-horizontal drag. A null orientation leaves inRange false.
                    inRange = if (orientation == Orientation.Horizontal) {
                        factor <= 30.0f
                    } else {
                        factor > 30.0f && factor <= 90.0f
                    }
                }
                // Once claimed, the gesture stays claimed for the rest of the drag
                val blocked = consumed.element || (waiting && inRange)
                consumed.element = blocked
                // Returns the negation of the claim, so true means the gesture is still unclaimed.
                !blocked
            }
            3 -> {
                val sheetState = captured as SheetState
                val scope = value as ReusableGraphicsLayerScope
                val offset = (sheetState.anchoredDraggableState.head as ParcelableSnapshotMutableFloatState).floatValue
                val height = scope.size.height
                // Skips the update when the offset or the height is NaN, or when the height is 0,
                // because any of these would make the origin fraction below undefined.
                if (!offset.isNaN() && !height.isNaN() && height != 0.0f) {
                    scope.scaleX = CardKt.calculateSheetPredictiveBackScaleX(scope, factor)
                    scope.scaleY = CardKt.calculateSheetPredictiveBackScaleY(scope, factor)
                    // The pivot's y is a fraction of the height: offset 200 with height 800 gives
                    // (200 + 800) / 800 = 1.25, a pivot below the layer's bottom edge.
                    scope.transformOrigin = ColorKt.TransformOrigin(0.5f, (offset + height) / height)
                }
                Unit
            }
            4 -> {
                val shape = captured as Shape
                val scope = value as ReusableGraphicsLayerScope
                // Treats factor as an elevation in dp and converts it to pixels with the layer's
                // density: 4 at density 2.5 gives 10 px.
                scope.shadowElevation = scope.graphicsDensity.density * factor
                scope.shape = shape
                // Clipping to the same shape keeps the content inside the outline the shadow is
                // cast from.
                scope.clip = true
                Unit
            }
            5 -> {
                val placeables = captured as ArrayList<Placeable>
                val scope = value as Placeable.PlacementScope
                // Stacks children downward from y 0 and adds a factor dp gap after each one. With
                // heights 40 and 60 and a 10 dp gap at density 1, the children land at y 0 and y
                // 50.
                var y = 0
                with(scope) {
                    for (placeable in placeables) {
                        placeable.placeRelative(0, y)
                        y += Dp(factor).roundToPx() + placeable.height
                    }
                }
                Unit
            }
            6 -> {
                val bitmap = captured as AndroidImageBitmap
                val scope = value as DrawScope
                // Stretches the bitmap over the whole draw area, with the size truncated to whole
                // pixels and factor used as the alpha.
                scope.drawImage(
                    image = bitmap,
                    dstSize = IntSize(scope.size.width.toInt(), scope.size.height.toInt()),
                    alpha = factor,
                )
                Unit
            }
            7 -> {
                val direction = captured as LayoutDirection
                val scope = value as LayoutNodeDrawScope
                val editIconContainerRadius = AvatarPickerViewKt.editIconContainerRadius
                // Draws the content first so the circle painted afterwards lies on top of it.
                scope.drawContent()
                with(scope) {
                    // In LTR the centre sits at factor minus the radius plus 8 dp: factor 96 with
                    // radius 20 gives 84 dp. In RTL it sits 8 dp short of one radius from the left
                    // edge.
                    val centerX = if (direction == LayoutDirection.Ltr) {
                        (Dp(factor) - editIconContainerRadius + 8.dp).toPx()
                    } else {
                        (editIconContainerRadius - 8.dp).toPx()
                    }
                    // The vertical centre sits one radius above the bottom of the canvas.
                    val centerY = canvasDrawScope.size.height - editIconContainerRadius.toPx()
                    drawCircle(
                        color = Color.Black,
                        radius = (editIconContainerRadius + 4.dp).toPx(),
                        center = Offset(centerX, centerY),
                    )
                }
                Unit
            }
            8 -> {
                val animation = captured as CameraAnimation
                val builder = value as CameraAnimation.Fly.Builder
                // Divides the captured animation's speed by factor, so speed 1.2 with factor 2
                // gives 0.6. The cast throws unless the captured animation is a Fly.
                builder.speed = (animation as CameraAnimation.Fly).speed / factor
                Unit
            }
            else -> {
                val duration = captured as Duration
                val builder = value as CameraAnimation.Fly.Builder
                // Passes the captured duration and factor to scaledBy and sets the result as the
                // builder's duration.
                builder.duration = duration.scaledBy(factor)
                Unit
            }
        }
    }
}
