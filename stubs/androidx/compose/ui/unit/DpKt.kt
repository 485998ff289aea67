/*
 * Stand-in for the string resource reader under the names that compiled code calls it by
 * (androidx.compose.ui.unit.DpKt and androidx.compose.ui.unit.stringResource).
 */
package androidx.compose.ui.unit

import androidx.compose.runtime.Composer

@Suppress("UNUSED_PARAMETER")
fun stringResource(id: Int, composer: Composer): String = androidx.compose.ui.res.stringResource(id)

object DpKt {
    fun stringResource(id: Int, composer: Composer): String = androidx.compose.ui.unit.stringResource(id, composer)
}
