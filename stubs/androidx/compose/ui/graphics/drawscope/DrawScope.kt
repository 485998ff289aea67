/*
 * Stand-in for Compose UI's draw scope (androidx.compose.ui.graphics.drawscope): draws images and
 * circles onto an Android canvas.
 */
package androidx.compose.ui.graphics.drawscope

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

interface DrawScope : Density {
    val size: Size

    /** Draws the whole of [image] stretched over [dstSize] from the top-left corner. */
    fun drawImage(image: AndroidImageBitmap, dstSize: IntSize, alpha: Float)

    fun drawCircle(color: Color, radius: Float, center: Offset)
}

class CanvasDrawScope(private val canvas: Canvas, override val size: Size, override val density: Float) : DrawScope {
    override fun drawImage(image: AndroidImageBitmap, dstSize: IntSize, alpha: Float) {
        val paint = Paint().apply { this.alpha = (alpha * 255).roundToInt() }
        canvas.drawBitmap(image.bitmap, null, Rect(0, 0, dstSize.width, dstSize.height), paint)
    }

    override fun drawCircle(color: Color, radius: Float, center: Offset) {
        canvas.drawCircle(center.x, center.y, radius, Paint().apply { this.color = color.value.toInt() })
    }
}
