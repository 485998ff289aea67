/*
 * Stand-in for Compose's drag gestures (androidx.compose.foundation.gestures): a drag in progress
 * with its state and direction, and the no-op start callback.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset

enum class Orientation { Vertical, Horizontal }

class DraggableGestureConnection(val gestureState: String, val orientation: Orientation?)

object DraggableKt {
    val NoOpOnDragStarted: (Offset) -> Unit = {}
}
