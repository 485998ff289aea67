/*
 * Stand-in for Material 3's sheet state (androidx.compose.material3): the sheet's offset, and the
 * scales a predictive back gesture shrinks it by (in CardKt, where the callers find them).
 */
package androidx.compose.material3

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState

class SheetState(val anchoredDraggableState: AnchoredDraggableState)

/** [head] is the sheet's offset from its top anchor, in pixels. */
class AnchoredDraggableState(val head: ParcelableSnapshotMutableFloatState)
