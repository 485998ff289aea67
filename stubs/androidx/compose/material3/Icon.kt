/*
 * Stand-in for Material 3's icon (androidx.compose.material3): nothing is drawn, an icon shows as
 * its content description, and as a button of that label when it is clickable.
 */
package androidx.compose.material3

import androidx.compose.foundation.Clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Node
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

@Suppress("UNUSED_PARAMETER")
@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier) {
    val composer = currentComposer
    val show = { if (contentDescription != null) composer.emit(Node(contentDescription)) }
    if (modifier is Clickable) composer.button(modifier.onClick, show) else show()
}
