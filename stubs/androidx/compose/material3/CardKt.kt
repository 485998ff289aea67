/*
 * Stand-in for Material 3's buttons, and the sheet's predictive back scales, under the name that
 * compiled code calls them by (androidx.compose.material3.CardKt).
 */
package androidx.compose.material3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.unit.dp
import kotlin.math.min

object CardKt {
    fun TextButton(
        onClick: Function0<*>?,
        modifier: Modifier,
        enabled: Boolean,
        shape: Any?,
        colors: Any?,
        elevation: Any?,
        content: (RowScope, Composer, Int) -> Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = androidx.compose.material3.TextButton(onClick, modifier, enabled, shape, colors, elevation, content, composer, changed, defaults)

    @Suppress("UNUSED_PARAMETER")
    fun IconButton(
        onClick: Function0<*>?,
        modifier: Modifier?,
        enabled: Boolean,
        colors: Any?,
        interactionSource: Any?,
        shape: Any?,
        content: (Composer, Int) -> Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = IconButton({ onClick?.invoke() }) { content(composer, 0) }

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
