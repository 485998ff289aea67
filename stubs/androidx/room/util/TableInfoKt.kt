/*
 * Stand-in for a compiled class name (androidx.room.util.TableInfoKt) that compiled code calls
 * Compose's vector resource reader by.
 */
package androidx.room.util

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

object TableInfoKt {
    @Suppress("UNUSED_PARAMETER")
    fun vectorResource(id: Int, changed: Int, composer: Composer): ImageVector = ImageVector.vectorResource(id)
}
