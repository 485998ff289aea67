/*
 * Stand-in for Compose UI's graphics layer (androidx.compose.ui.graphics): the properties a layer
 * block sets, the pivot they scale around, and a bitmap to draw. ColorKt holds TransformOrigin's
 * factory where the callers find it.
 */
package androidx.compose.ui.graphics

import android.graphics.Bitmap
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density

class ReusableGraphicsLayerScope(val graphicsDensity: Density, val size: Size) {
    var translationY = 0f
    var scaleX = 1f
    var scaleY = 1f
    var transformOrigin = TransformOrigin(0.5f, 0.5f)
    var shadowElevation = 0f
    var shape: Shape? = null
    var clip = false
}

/** The pivot of a layer's scaling, as fractions of its width and height. */
data class TransformOrigin(val pivotFractionX: Float, val pivotFractionY: Float)

object ColorKt {
    fun TransformOrigin(pivotFractionX: Float, pivotFractionY: Float) =
        androidx.compose.ui.graphics.TransformOrigin(pivotFractionX, pivotFractionY)
}

class AndroidImageBitmap(val bitmap: Bitmap)
