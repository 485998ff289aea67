/*
 * Stand-in for Compose's rounded shape (androidx.compose.foundation.shape).
 */
package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

class RoundedCornerShape(val size: Dp) : Shape
