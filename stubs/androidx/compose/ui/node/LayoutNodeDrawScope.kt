/*
 * Stand-in for Compose UI's node draw scope (androidx.compose.ui.node): a draw modifier's scope,
 * which draws the node's own content where the modifier asks.
 */
package androidx.compose.ui.node

import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

class LayoutNodeDrawScope(val canvasDrawScope: CanvasDrawScope, private val content: DrawScope.() -> Unit) :
    DrawScope by canvasDrawScope {
    fun drawContent() = canvasDrawScope.content()
}
