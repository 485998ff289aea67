/*
 * Stand-in for Material 3's sheet state (androidx.compose.material3): the sheet's offset, and the
 * scales a predictive back gesture shrinks it by (CardKt, where the callers find them).
 */
package androidx.compose.material3

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.unit.dp
import kotlin.math.min

class SheetState(val anchoredDraggableState: AnchoredDraggableState)

/** [head] is the sheet's offset from its top anchor, in pixels. */
class AnchoredDraggableState(val head: ParcelableSnapshotMutableFloatState)

object CardKt {
    /** At full [progress] the sheet is 48 dp narrower, at most its width. */
    fun calculateSheetPredictiveBackScaleX(scope: ReusableGraphicsLayerScope, progress: Float): Float =
        shrink(scope, scope.size.width, 48, progress)

    /** At full [progress] the sheet is 24 dp shorter, at most its height. */
    fun calculateSheetPredictiveBackScaleY(scope: ReusableGraphicsLayerScope, progress: Float): Float =
        shrink(scope, scope.size.height, 24, progress)

    private fun shrink(scope: ReusableGraphicsLayerScope, length: Float, maxDp: Int, progress: Float): Float {
        val max = with(scope.graphicsDensity) { maxDp.dp.toPx() }
        return 1f - progress * min(max, length) / length
    }
}
