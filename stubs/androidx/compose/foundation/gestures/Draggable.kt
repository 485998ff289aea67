/*
 * Stand-in for Compose's drag gestures (androidx.compose.foundation.gestures): a drag in progress
 * with its state and direction.
 */
package androidx.compose.foundation.gestures

enum class Orientation { Vertical, Horizontal }

class DraggableGestureConnection(val gestureState: String, val orientation: Orientation?)
